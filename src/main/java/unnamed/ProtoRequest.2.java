package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Request carrying a protobuf message, sent either as a Volley request or directly through OkHttp.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {
    private final Message requestMessage;
    private final T prototype;
    private final boolean directParse;
    private final boolean sendSessionHeader;

    public ProtoRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRawMessage(builder);
        this.prototype = Builder.getMessage(builder);
        this.directParse = Builder.isDirectParse(builder);
        this.sendSessionHeader = Builder.isShouldCache(builder);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Message> Builder<T> create(Context context, T message) {
        return Builder.withMessage(new Builder<>(context, null), message);
    }

    private void deliverParsed(Response.Listener<T> successListener, ByteString payload) throws InvalidProtocolBufferException {
        if (successListener == null) {
            return;
        }
        final T parsed = (T) prototype.newBuilderForType().mergeFrom(payload).build();
        ThreadHelper.runOnMainThread(() -> successListener.onResponse(parsed));
    }

    @Override
    public Request<?> createRequest(String tag, JSONObject params) {
        return new VolleyRequests.ProtoVolleyRequest<>(retryCount, url, tag, requestMessage, prototype, directParse, listener, nestedBuilder);
    }

    @WorkerThread
    public void executeRequest() {
        try {
            String tag = buildBody(false);
            Pair<Response.Listener<T>, Response.ErrorListener> callbacks = buildCallbacks(tag, null);
            Response.Listener<T> successListener = callbacks.first;
            Response.ErrorListener errorListener = callbacks.second;

            MediaType mediaType = MediaType.parse(AppEnv.getString(""));
            RequestBody body = RequestBody.create(mediaType, requestMessage.toByteArray());

            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(url)
                    .method(HttpHelper.getStatusText(retryCount), body);

            if (!sendSessionHeader) {
                Headers.Builder headerBuilder = new Headers.Builder().addUnsafeNonAscii(AppEnv.getString(""), tag);
                builder.headers(headerBuilder.build());
            }

            if (retryPolicy != null) {
                if (retryPolicy.getCurrentTimeout() > 0) {
                    builder.tag(HttpHelper.TimeoutTag.class, new HttpHelper.TimeoutTag(retryPolicy.getCurrentTimeout()));
                }
                // Retry limit is read reflectively from the policy; stays 1 if that fails
                Integer mMaxNumRetries = 1;
                try {
                    mMaxNumRetries = (Integer) ReflectUtils.reflect(retryPolicy).field(AppEnv.getString("")).get();
                } catch (Throwable ignored) {}
                if (mMaxNumRetries != null && mMaxNumRetries.intValue() > 0) {
                    builder.tag(HttpHelper.RetryTag.class, new HttpHelper.RetryTag(mMaxNumRetries.intValue(), retryPolicy.getCurrentRetryCount()));
                }
            }

            HttpHelper.getClient().newCall(builder.build())
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            HttpHelper.deliverException(errorListener, e);
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            if (response.body() == null) {
                                HttpHelper.deliverError(errorListener, -1, AppEnv.getString(""));
                                return;
                            }
                            try {
                                // The body is either the message itself or wrapped in NetProtobuf.Response
                                if (directParse) {
                                    deliverParsed(successListener, ByteString.copyFrom(response.body().bytes()));
                                } else {
                                    NetProtobuf.Response parsed = NetProtobuf.Response.parseFrom(response.body().bytes());
                                    if (LogHelper.isEnabled()) {
                                        int sz = parsed.getData().size() / 1000;
                                        if (sz <= 7) {
                                            LogHelper.info(AppEnv.getString(""),
                                                    AppEnv.getString("") + JsonFormat.printToString(parsed)
                                                    + AppEnv.getString("") + url);
                                        } else {
                                            LogHelper.info(AppEnv.getString(""),
                                                    AppEnv.getString("") + sz + AppEnv.getString(""));
                                        }
                                    }
                                    if (parsed.getCode() == 0) {
                                        deliverParsed(successListener, parsed.getData());
                                    } else {
                                        LogHelper.info(AppEnv.getString(""), AppEnv.getString(""));
                                        HttpHelper.deliverError(errorListener, parsed.getCode(), parsed.getMsg());
                                    }
                                }
                            } catch (Throwable throwable) {
                                HttpHelper.deliverException(errorListener, throwable);
                            }
                        }
                    });
        } catch (Throwable throwable) {
            HttpHelper.deliverException(nestedBuilder, throwable);
        }
    }

    @Override
    public void execute() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor.execute(this::executeRequest);
        } else {
            executeRequest();
        }
    }

    public Pair<Response.Listener<T>, Response.ErrorListener> buildCallbacks(String tag, JSONObject params) {
        final long startTimestamp = SystemClock.elapsedRealtime();
        Response.Listener<T> successListener = message -> deliverResponse(startTimestamp, tag, message);
        Response.ErrorListener errorListener = exception -> deliverError(startTimestamp, tag, exception);

        if (LogHelper.isEnabled()) {
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString(""), 2);
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString(""), 2);
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString("") + retryCount, 2);
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString("") + url, 2);
            if (paramArray != null) {
                LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString("") + paramArray.toString(), 2);
            } else {
                LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString("") + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""), 2);
            }
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString("") + tag, 2);
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString(""), 2);
        }
        return new Pair<>(successListener, errorListener);
    }

    private void deliverResponse(long startTimestamp, String tag, Message response) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString(""));
            LogHelper.verboseLevel(AppEnv.getString(""), AppEnv.getString("") + (SystemClock.elapsedRealtime() - startTimestamp), 2);
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + retryCount);
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + url);
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + tag);
            if (response != null && !response.getClass().getSimpleName().equals(AppEnv.getString(""))
                    && !response.getClass().getSimpleName().equals(AppEnv.getString(""))) {
                LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + JsonFormat.printToString(response));
            } else {
                LogHelper.verbose(AppEnv.getString(""), AppEnv.getString(""));
            }
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString(""));
        }
        if (listener != null) {
            ((Response.Listener) listener).onResponse(response);
        }
    }

    private void deliverError(long startTimestamp, String tag, VolleyError error) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString(""));
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + (SystemClock.elapsedRealtime() - startTimestamp));
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + retryCount);
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + url);
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + (this.requestMessage != null ? JsonFormat.printToString(this.requestMessage) : ""));
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + tag);
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString("") + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(AppEnv.getString(""), AppEnv.getString(""));
        }
        if (nestedBuilder != null) {
            nestedBuilder.onError(error);
        }
    }

    public static class Builder<T extends Message> extends ApiRequest.Builder {
        private boolean directParse = false;
        private boolean shouldCache;
        private T message;
        private Message rawMessage;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        private Builder<T> setMessage(T data) {
            this.message = data;
            return this;
        }

        public <M extends Message> Builder<T> setRawMessage(M data) {
            this.rawMessage = data;
            return this;
        }

        public ProtoRequest<T> buildTyped() {
            if (params == null) {
                params = new JSONObject();
            }
            if (paramArray == null) {
                throw new IllegalArgumentException(AppEnv.getString(""));
            }
            ProtoRequest<T> request = new ProtoRequest<>(this);
            return request;
        }

        @Override
        public ApiRequest build() {
            return buildTyped();
        }

        static <T extends Message> Message getRawMessage(Builder<T> builder) {
            return builder.rawMessage;
        }

        static <T extends Message> T getMessage(Builder<T> builder) {
            return builder.message;
        }

        static <T extends Message> boolean isShouldCache(Builder<T> builder) {
            return builder.shouldCache;
        }

        static <T extends Message> boolean isDirectParse(Builder<T> builder) {
            return builder.directParse;
        }

        static <T extends Message> Builder<T> withMessage(Builder<T> builder, T message) {
            return builder.setMessage(message);
        }

        public Builder<T> setDirectParse() {
            this.directParse = true;
            return this;
        }

        public Builder<T> setShouldCache() {
            this.shouldCache = true;
            return this;
        }
    }
}
