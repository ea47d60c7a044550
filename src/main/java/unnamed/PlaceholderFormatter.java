/*
 * Fills {} placeholders in a message pattern with argument values and returns the result as a
 * LogRecord. The format overloads wrap one or two arguments in an array. When the last argument is
 * a Throwable, they split it off with findThrowable and trimLastArg before calling arrayFormat.
 * arrayFormat scans the pattern left to right and uses one argument per unescaped placeholder.
 * appendObject renders each value and expands primitive and object arrays into bracketed lists. A
 * backslash before {} makes it literal, and a doubled backslash yields one backslash followed by
 * the argument.
 */
package unnamed;

import org.slf4j.helpers.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 占位符格式化工具
 *
 */
public final class PlaceholderFormatter {
    /** 开括号 */
    public static final char OPEN_BRACE = '{';
    /** 占位符 */
    public static final String PLACEHOLDER = OPEN_BRACE + "}";
    /** 闭括号 */
    public static final char CLOSE_BRACE = '}';
    /** 转义符 */
    private static final char ESCAPE_CHAR = '\\';

    /**
     * 格式化日志内容。参数最后一项为异常时单独取出
     *
     * @param message 待处理的消息文本
     * @param args    要填充的内容
     */
    public static final LogRecord format(String message, Object[] args) {
        // Only the last element is checked. Example: format("{} {}", new Object[]{1, ex}) trims
        // the arguments to {1}, giving "1 {}" with ex as the record's throwable.
        Throwable throwable = findThrowable(args);
        // 日志内容中存在异常类时，先挑出来
        return throwable != null
                ? arrayFormat(message, trimLastArg(args), throwable)
                : arrayFormat(message, args, null);
    }

    /**
     * 从参数里找出异常类
     *
     * @param args 参数数组
     */
    public static Throwable findThrowable(Object[] args) {
        // Because null or empty args give null here, format never reaches trimLastArg with an
        // array it would reject.
        if (args == null || args.length == 0) {
            // 空参数，说明没异常
            return null;
        }
        // 最后一项是否为异常
        Object last = args[args.length - 1];
        // instanceof is false for a trailing null, so that null stays an ordinary argument.
        return last instanceof Throwable ? (Throwable) last : null;
    }

    /**
     * 把对象追加到 StringBuilder 里面去
     *
     * @param sBuilder         缓存
     * @param o                待处理对象
     * @param seenMemory Quick and dirty - catches standard recursion, where a data structure points back to itself: a -> b -> a
     */
    private static void appendObject(StringBuilder sBuilder, Object o, Map<Object[], Object> seenMemory) {
        if (o == null) {
            sBuilder.append("null");
            // 处理完成
            return;
        }
        // 不是数组就走常规装填办法吧
        if (!o.getClass().isArray()) {
            // Collections, maps and all other non-array values go through toString; only Java
            // arrays are expanded.
            appendSafeToString(sBuilder, o);
            return;
        }

        // 根据不同类型装填字符串
        if (o instanceof boolean[]) {
            // Primitive arrays need their own branches because they are not Object[]; anything
            // else, such as String[] or int[][], is an object array and may recurse.
            appendBooleanArray(sBuilder, (boolean[]) o);
        } else if (o instanceof byte[]) {
            appendByteArray(sBuilder, (byte[]) o);
        } else if (o instanceof char[]) {
            appendCharArray(sBuilder, (char[]) o);
        } else if (o instanceof short[]) {
            appendShortArray(sBuilder, (short[]) o);
        } else if (o instanceof int[]) {
            appendIntArray(sBuilder, (int[]) o);
        } else if (o instanceof long[]) {
            appendLongArray(sBuilder, (long[]) o);
        } else if (o instanceof float[]) {
            appendFloatArray(sBuilder, (float[]) o);
        } else if (o instanceof double[]) {
            appendDoubleArray(sBuilder, (double[]) o);
        } else {
            // 对象数组的处理逻辑
            appendArray(sBuilder, (Object[]) o, seenMemory);
        }
    }

    /**
     * Looks only at the character just before j; at j == 0 there is none.
     */
    public static final boolean isEscaped(String messagePattern, int j) {
        if (j == 0) {
            return false;
        } else {
            return (messagePattern.charAt(j - 1) == ESCAPE_CHAR);
        }
    }

    /**
     * Meant to be used after isEscaped held. For a pattern of two backslashes followed by {}, the
     * placeholder is at 2 and index 0 holds a backslash, so this returns true.
     */
    public static final boolean isDoubleEscaped(String messagePattern, int j) {
        if (j >= 2 && messagePattern.charAt(j - 2) == ESCAPE_CHAR) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Arrays use identity equals and hashCode, so two arrays with equal contents are tracked as
     * separate keys.
     */
    private static void appendArray(StringBuilder sb, Object[] a, Map<Object[], Object> seenMemory) {
        sb.append('[');
        // 说明还没走这步骤
        if (!seenMemory.containsKey(a)) {
            // 记住当前元素
            seenMemory.put(a, null);
            // Marking before recursing makes a self-containing array stop at its inner occurrence:
            // a = {1, a} prints [1, [...]].
            final int len = a.length;
            for (int i = 0; i < len; i++) {
                appendObject(sb, a[i], seenMemory);
                if (i != len - 1) {
                    sb.append(", ");
                }
            }
            // allow repeats in siblings
            seenMemory.remove(a);
            // 已经处理过了，出现循环引用
        } else {
            sb.append("...");
        }
        sb.append(']');
    }

    /**
     * Any Throwable from toString is reported through Util.report and replaced by a fixed marker,
     * so formatting still finishes.
     */
    private static void appendSafeToString(StringBuilder sb, Object obj) {
        try {
            String oAsString = obj.toString();
            sb.append(oAsString);
        } catch (Throwable t) {
            Util.report("SLF4J: Failed toString() invocation on an object of type [" + obj.getClass().getName() + "]", t);
            sb.append("[FAILED toString()]");
        }
    }

    /**
     * Each primitive appender joins elements with ", " inside brackets; an empty array gives [].
     */
    private static void appendLongArray(StringBuilder sb, long[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    private static void appendIntArray(StringBuilder sb, int[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    /**
     * 格式化日志内容。主要处理内容里的占位符，比如 {}
     *
     * @param messagePattern 待处理的消息文本
     * @param arg1           第一个要填充的内容
     * @param arg2           第二个要填充的内容
     */
    public static final LogRecord format(String messagePattern, Object arg1, Object arg2) {
        // 直接调用这个方法
        return format(messagePattern, new Object[]{arg1, arg2});
    }

    private static void appendShortArray(StringBuilder sb, short[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    /**
     * 去掉参数数组的最后一项，返回新数组
     *
     * @param argArray 参数数组，不能为空
     */
    public static Object[] trimLastArg(Object[] argArray) {
        // Returns a new, shorter array; a one-element input gives an empty array with no copy.
        if (argArray != null && argArray.length != 0) {
            int trimmedLen = argArray.length - 1;
            Object[] trimmed = new Object[trimmedLen];
            if (trimmedLen > 0) {
                System.arraycopy(argArray, 0, trimmed, 0, trimmedLen);
            }
            return trimmed;
        }
        throw new IllegalStateException("non-sensical empty or null argument array");
    }

    private static void appendBooleanArray(StringBuilder sb, boolean[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    private static void appendDoubleArray(StringBuilder sb, double[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    /**
     * A null pattern still returns a record carrying args and throwable, but no message text.
     */
    public static final LogRecord arrayFormat(String messagePattern, Object[] argArray, Throwable throwable) {

        if (messagePattern == null) {
            // 没内容，直接就是异常
            return new LogRecord(null, argArray, throwable);
        }

        // With null args the pattern is kept verbatim, and the throwable is not passed to the
        // record.
        if (argArray == null) {
            // 没有参数数组，无需填充
            return new LogRecord(messagePattern);
        }

        int j;
        // 动态的内容可变的缓存，初始长度是原长度 + 50
        StringBuilder sbuf = new StringBuilder(messagePattern.length() + 50);

        // L is the first pattern character not yet copied to sbuf; each step copies from L up to
        // the next placeholder.
        int L = 0;
        // 遍历参数个数
        for (j = 0; j < argArray.length; j++) {
            // 自上次占位符后面的地方开始作为起点，开始寻找占位符位置
            int index = messagePattern.indexOf(PLACEHOLDER, L);
            // index 为 -1 说明再也找不到占位符了
            if (index == -1) {
                // this is a simple string
                // 一个占位符都没找到
                if (L == 0) {
                    // 参数数组不用填充，就是普通字符串
                    return new LogRecord(messagePattern, argArray, throwable);
                } else {
                    // 把剩下的全部追加到 sbuf 里面来
                    sbuf.append(messagePattern, L, messagePattern.length());
                    // Extra arguments leave the text unchanged but stay in the record. Example:
                    // "x={} y" with {1, 2} fills "x=1", then finds no placeholder and appends "
                    // y", giving "x=1 y".
                    return new LogRecord(sbuf.toString(), argArray, throwable);
                }
            } else {

                if (isEscaped(messagePattern, index)) {
                    // 占位符前有转义符
                    if (!isDoubleEscaped(messagePattern, index)) {
                        // 占位符被转义，不消耗参数
                        j--;
                        // The copy stops before the backslash, dropping it, and only { is emitted.
                        // Example: a, backslash, {} with args {1} gives "a{}" and leaves the
                        // argument unused.
                        sbuf.append(messagePattern, L, index - 1);
                        // 把开括号作为普通字符追加
                        sbuf.append(OPEN_BRACE);
                        // Moving past { only, with j-- above, keeps } for the next copy and
                        // retries the same argument at the next placeholder.
                        L = index + 1;
                    } else {
                        // 转义符本身被转义，去掉一个转义符后正常填充参数
                        sbuf.append(messagePattern, L, index - 1);
                        // Only the backslash next to the placeholder is skipped. Two backslashes,
                        // {} and arg 5 give one backslash followed by 5.
                        appendObject(sbuf, argArray[j], new HashMap<>());
                        L = index + 2;
                    }
                } else {
                    // normal case
                    sbuf.append(messagePattern, L, index);
                    // 拼接到缓存
                    appendObject(sbuf, argArray[j], new HashMap<>());
                    // 一对完整的占位符走过去，大小是 2
                    L = index + 2;
                }
            }
        }
        // append the characters following the last {} pair.
        // 附加最后一对{}之后的字符
        sbuf.append(messagePattern, L, messagePattern.length());
        // Reached once every argument was used; later text, including any further {}, is copied
        // unchanged, so "{} and {}" with {1} gives "1 and {}".
        return new LogRecord(sbuf.toString(), argArray, throwable);
    }

    /**
     * Bytes print as signed decimals, so (byte) 0xFF shows as -1.
     */
    private static void appendByteArray(StringBuilder sb, byte[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    /**
     * Chars are appended as characters, not numeric codes, so {'a', 'b'} gives [a, b].
     */
    private static void appendCharArray(StringBuilder sb, char[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    private static void appendFloatArray(StringBuilder sb, float[] a) {
        sb.append('[');
        final int len = a.length;
        for (int i = 0; i < len; i++) {
            sb.append(a[i]);
            if (i != len - 1) {
                sb.append(", ");
            }
        }
        sb.append(']');
    }

    /**
     * 格式化日志内容。主要处理内容里的占位符，比如 {}
     *
     * @param messagePattern 待处理的消息文本
     * @param arg            要填充的内容
     */
    public static final LogRecord format(String messagePattern, Object arg) {
        // A null argument is still wrapped in a one-element array, so "{}" formats as the text
        // null.
        return format(messagePattern, new Object[]{arg});
    }
}
