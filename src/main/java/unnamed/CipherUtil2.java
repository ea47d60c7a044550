package unnamed;

/** Hidden-string helper: every method hands on to {@link StringDecoder}. */
public final class CipherUtil2 {
    public static String decrypt(String s) { return StringDecoder.decrypt(s); }
    public static String decode(String s) { return StringDecoder.decrypt(s); }
    public static String de(String s) { return StringDecoder.decrypt(s); }
    public static String deAes(String s) { return StringDecoder.decrypt(s); }
    public static String aesDecryptSet(String s) { return StringDecoder.decrypt(s); }
    public static String decryptDecrypt(String s) { return StringDecoder.decrypt(s); }
    public static String decryptEx(String s) { return StringDecoder.decrypt(s); }
    public static String encrypt(String s) { return StringDecoder.decrypt(s); }
    public static String getString(String s) { return StringDecoder.decrypt(s); }
    public static String miyo(String s) { return StringDecoder.decrypt(s); }
    public static String obfuse(String s) { return StringDecoder.decrypt(s); }
    public static String of(String s) { return StringDecoder.decrypt(s); }
    public static String tuple(String s) { return StringDecoder.decrypt(s); }
}
