package unnamed;

import java.io.UnsupportedEncodingException;

public class ry0 extends BaseRequest {
    public ry0(String url, ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.O8u3007oO8u300788jxhbf errorListener) {
        super(url, listener, errorListener);
    }

    public ry0(int method, String url, ApiCallbacks.SuccessListener<String> listener, ApiCallbacks.O8u3007oO8u300788jxhbf errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public ApiCallbacks<String> Oo〇jxhbf(Oo0oO8Oou3007jxhbf response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.〇Ooojxhbf, CipherUtil2.decrypt(""));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.〇Ooojxhbf);
        }
        ApiCallbacks<String> cacheEntry = ApiCallbacks.create(parsed, ou3007u3007O0ou3007O8jxhbf.〇oOjxhbf(response));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548723746L) {
            System.out.println((endTime - startTime) + "");
        }
        return cacheEntry;
    }
}
