package unnamed;

/** A listener that wants the error's code and message when an ad fails. */
public interface AdErrorCallback {
    void onAdError(ResultBean error);
}
