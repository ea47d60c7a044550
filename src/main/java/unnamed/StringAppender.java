package unnamed;

import org.objectweb.asm.Label;

import java.util.Map;

/**
 * 向字符串缓冲区追加内容的接口。
 */

@Deprecated
public interface StringAppender {

	/**
	 * 向缓冲区追加内容。
	 *
	 * @param sb
	 *            目标缓冲区
	 * @param origin
	 *            原始字符串
	 * @param params
	 *            标签到字符串的映射
	 */
	public void appendParams(
			StringBuffer sb,
			String origin,
			Map<Label, String> params);
}
