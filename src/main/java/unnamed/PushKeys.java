package unnamed;

// 推送相关的键名
public final class PushKeys {
    // 包名
    public static final String PKG_NAME = "pkgName";
    // 类名
    public static final String CLASS_NAME = "className";
    // 参数键
    public static final String PARAM_KEYS = "paramKeys";
    // 参数值
    public static final String PARAM_VALS = "paramVals";
    // 参数类型
    public static final String PARAM_TYPES = "paramTypes";
    // 标签
    public static final String TAGS_APP = "com.vivo.pushservice.app.tags";
    // 别名
    public static final String ALIAS_APP = "com.vivo.pushservice.app.alias";
}
