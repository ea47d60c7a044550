package unnamed;

/**
 * 字符串常量类，其值由 {@link CipherUtil2} 解密得到。
 *
 * @see CipherUtil2
 */
public class DefaultStrings{
   public static final String EMPTY_TEXT=CipherUtil2.decrypt("");
   public static final String EMPTY_LABEL=CipherUtil2.decrypt("");
}
