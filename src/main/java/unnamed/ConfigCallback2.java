package unnamed;

/** Receives the account state (the apply-info answer) the SDK holds. */
public interface ConfigCallback2 {
    void onResult(DebugToolConfig result);
}
