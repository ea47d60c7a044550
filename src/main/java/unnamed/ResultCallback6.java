package unnamed;

/**
 * 结果回调
 *
 */
public interface ResultCallback6 {

    /**
     * 结果的回调
     *
     * @param success 是否成功
     * @param msg     信息
     */
    void onResult(boolean success, String msg);

}
