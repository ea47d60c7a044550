package unnamed;

/** The ad listener with the callbacks that carry an error's code and message or a reward event. */
public interface AdErrorCallback extends AdListener2 {
    void onAdError(ResultBean error);
    void onRenderFailed(ResultBean errorInfo);
    void onAdInfo(RewardEvent info);
}
