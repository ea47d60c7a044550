package unnamed;

/** One try of an action that may not be possible yet (showing an ad before it is ready): true once it is done. */
public interface BidResult {
    boolean isSuccess();
}
