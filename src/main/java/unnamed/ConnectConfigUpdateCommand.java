/*
 * Defines a command event with code 2001 whose execute and undo do nothing, so dispatching or
 * undoing it changes no state; only its code and name tell it apart.
 */
package unnamed;

/**
 * 表示连接配置更新的命令
 */
public final class ConnectConfigUpdateCommand extends Event2 {

    /**
     * 构造函数
     * 调用父类构造函数，传入命令标识码
     */
    public ConnectConfigUpdateCommand() {
        super(2001);
    }

    /**
     * 返回命令的字符串表示
     * @return 命令的名称
     */
    @Override
    public final String toString() {
        return "ConnectConfigUpdateCommand";
    }

    /**
     * 在这个实现中，该方法为空
     */
    @Override
    public final void execute(CommandBundle commands) {}

    /**
     * 在这个实现中，该方法为空
     */
    @Override
    public final void undo(CommandBundle commands) {}
}
