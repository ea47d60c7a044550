package unnamed;

public interface TaskPoster {
    /**
     * @param runnable 新任务
     */
    void post(Runnable runnable);

    /**
     * 取消
     */
    void cancel();
}
