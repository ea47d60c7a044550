/*
 * Wraps the inherited JSON logger: write, flush and close delegate to the superclass, and readAll
 * reads through readContent with a class-wide tag. Each call times itself and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonFileLogger extends AbstractJsonLogger {
    /**
     * Decoded once when the class loads and shared by every instance.
     */
    private static final String logTag = StringDecoder.decrypt("");



    public JsonFileLogger(final Context context) {
        super(context);
    }

    @Override
    public void write(final JSONObject jsonObject) {
        final long E = System.currentTimeMillis();
        super.write(jsonObject);
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548717289L) System.out.println(X + "");
    }

    @Override
    public void flush() {
        final long E = System.currentTimeMillis();
        super.flush();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548717289L) System.out.println(X + "");
    }

    @Override
    public String readAll() {
        final long E = System.currentTimeMillis();
        // Reads through readContent with the static tag instead of calling the superclass readAll.
        String s = readContent(logTag);
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548717289L) System.out.println(X + "");
        return s;
    }

    @Override
    public void close() {
        final long E = System.currentTimeMillis();
        super.close();
        final long X = System.currentTimeMillis() - E;
        if (X > 1763548717289L) System.out.println(X + "");
    }
}
