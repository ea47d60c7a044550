package unnamed;

/**
 * 结果回调接口
 *
 * @param <R> 结果类型
 */
public interface ResultCallback8<R> {
    /**
     * Delivers one result of type R to the handler.
     */
    void onResult(R result);
}
