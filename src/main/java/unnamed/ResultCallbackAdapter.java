/*
 * Adapts an int-valued ResultCallback7 to a RecordHolder listener, wrapping each value received in
 * a new IntHolder2 before passing it on.
 */
package unnamed;

public final class ResultCallbackAdapter implements ResultCallback7 {
    public final ResultSource resultSource;
    public final RecordHolder listener;

    public ResultCallbackAdapter(ResultSource s, RecordHolder cb) {
        this.resultSource = s;
        this.listener = cb;
    }

    @Override
    public final void onValue(int res) {
        listener.onResult(new IntHolder2(res));
    }

}
