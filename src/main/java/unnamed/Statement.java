package unnamed;

/**
 * 单个测试的方法类
 *
 */
public abstract class Statement {

	/**
	 * 运行测试方法
	 *
	 * @throws Throwable 异常
	 */
	public abstract void evaluate() throws Throwable;
}
