/*
 * JsonResponseHandler whose retry queue is a PublicKeyEncryptor created once in the constructor
 * and whose request queue is always null.
 */
package unnamed;

public class LoaderHolder<T>
        extends JsonResponseHandler<T> {
    private StringResolver loader;

    public LoaderHolder() {
        StringResolver sl = new PublicKeyEncryptor();
        loader=sl;
    }

    @Override
    public StringResolver getRequestQueue() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1763548728355L) {
            System.out.println(time + "ms)");
        }
        return null;
    }

    @Override
    public StringResolver getRetryQueue() {
        long start = System.currentTimeMillis();
        StringResolver re = loader;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1763548728355L) {
            System.out.println(time + "ms)");
        }
        return re;
    }
}
