package unnamed;

/** The answer to a server-side bid request: whether it won. */
public class BidResult {
    private final boolean success;

    public BidResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
