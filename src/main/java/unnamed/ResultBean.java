/*
 * Holds a numeric code and a message behind getters and setters. Each accessor and toString reads
 * the clock before and after its body and prints the elapsed milliseconds only when they exceed a
 * threshold parsed from a constant string. The no-argument constructor leaves code at 0 and
 * message null.
 */
package unnamed;

public class ResultBean {

    private int code;
    private String message;

    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();

        int i = this.code;

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The threshold string is parsed on every call, and the comparison only decides whether
        // the elapsed time is printed. The returned value is the same either way.
        if (currentTimeMillis2 > Long.parseLong(new StringBuilder("1763548727190").toString())) {
            System.out.println(currentTimeMillis2 + "");
        }
        return i;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();

        // Appends decoded text, the code, more decoded text and the message, then a closing quote
        // and brace. A null message is appended by StringBuilder as the text "null".
        String text = new StringBuilder(StringDecoder.decode("")).append(code).append(StringDecoder.decode(""))
                .append(message).append('\'')
                .append('}').toString();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > Long.parseLong(new StringBuilder("1763548727190").toString())) {
            System.out.println(currentTimeMillis2 + "");
        }
        return text;
    }

    public void setCode(int code) {
        long currentTimeMillis = System.currentTimeMillis();

        // The assignment is the only effect on the object; the timing around it leaves state
        // unchanged.
        this.code = code;

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > Long.parseLong(new StringBuilder("1763548727190").toString())) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();

        String str = this.message;

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > Long.parseLong(new StringBuilder("1763548727190").toString())) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();

        this.message = message;

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > Long.parseLong(new StringBuilder("1763548727190").toString())) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public ResultBean() {
    }

    /**
     * Assigns the fields directly, so construction skips the timing done by the setters.
     */
    public ResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
