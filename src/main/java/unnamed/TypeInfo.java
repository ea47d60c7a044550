/*
 * Holds one typed entry whose kind, level, name, value, source and timestamp are fixed at
 * construction. It also carries a number derived from source with ASM's
 * Type.getArgumentsAndReturnSizes, computed on first request and then cached.
 */
package unnamed;

import org.objectweb.asm.Type;

/**
 * 类型信息基类
 */
public abstract class TypeInfo {
    public static final int VALUE_TEN = 10;
    public static final int VALUE_EIGHT = 8;
    public static final int VALUE_FIFTEEN = 15;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_ONE_TWENTY_NINE = 129;
    public static final int VALUE_ONE_TWENTY_EIGHT = 128;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_ONE_THIRTY = 130;
    public static final int VALUE_TEN_NINE = 19;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_SIXTY_FOUR = 64;
    public static final int VALUE_TEN_ONE = 11;
    public static final int VALUE_TEN_TWENTY = 20;
    public static final int VALUE_TEN_TWO = 12;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_TEN_EIGHT = 18;
    public static final int VALUE_TEN_SEVEN = 17;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_NINE = 9;
    public static final int VALUE_TEN_SIX = 16;
    
    public final int kind;
    public final int level;
    public final String name;
    public final String value;
    public final String source;
    public final long timestamp;
    /**
     * 0 marks the value as not yet computed.
     */
    public int cachedHash;                // 哈希缓存
    
    public TypeInfo(int kind, int level, String name, String value, String source, long timestamp) {
        this.kind = kind;
        this.level = level;
        this.name = name;
        this.value = value;
        this.source = source;
        this.timestamp = timestamp;
    }
    
    /**
     * 返回由 source 计算出的哈希值，首次调用时计算并缓存
     */
    public int getSourceHash() {
        // source must be a method descriptor. ASM shifts the argument size, which counts an
        // implicit this as 1, left by 2 and ORs in the return size. For example, "(IJ)I" gives
        // arguments 1+1+2=4 and return 1, so 4<<2|1 = 17; "()V" gives 4.
        int hash = cachedHash;
        if (hash == 0) {
            hash = Type.getArgumentsAndReturnSizes(source);
            cachedHash = hash;
        }
        return hash;
    }
}
