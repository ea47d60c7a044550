package unnamed;

/**
 * 可注册接口
 */
public interface Registrable extends AdLifecycle {
    /**
     * 注册监听器
     * @param listener 监听器
     */
    void register(RegistrationListener listener);
}
