/*
 * Posts a message as plain UTF-8 text to the report URL from MainSdk's config, asynchronously,
 * through one shared OkHttpClient. Nothing is sent when the config, its URL or the message is
 * missing. The caller is never told the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** PushRouter's built-in handler for a message no push SDK took: sends it to the report server the SDK config names. */
public final class FallbackPushHandler {
    /**
     * One client serves every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private FallbackPushHandler() {
    }

    public static void handle(Context context, String message) {
        EnvConfig config = MainSdk.getConfig();
        String url = config != null ? config.getReportUrl() : null;
        if (TextUtils.isEmpty(url) || message == null) {
            return;
        }
        RequestBody body = RequestBody.create(message, MediaType.parse("text/plain; charset=utf-8"));
        // enqueue returns at once, and the callbacks run later on OkHttp's threads.
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged as a warning and is not retried.
                LogHelper.warn(null, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing frees the connection. The body and status are never read, so an error
                // status passes unnoticed.
                response.close();
            }
        });
    }
}
