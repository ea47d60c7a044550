/*
 * Sends a protobuf request message and decodes the reply into the message type of a given
 * prototype. The nested builder collects the payload, the prototype and two one-way flags, and its
 * create refuses a missing payload before the ProtoRequest constructor copies those values into
 * final fields. A request can go out in two ways: createRequest wraps it in a Volley request
 * (ProtoVolleyRequest), while execute sends the bytes through an OkHttp client off the main
 * thread. On both paths the forceRefresh flag decides whether the reply body is the bare message
 * or a NetProtobuf.Response envelope, where code zero means success and the data field holds the
 * message. Results reach the inherited listener or error listener, with verbose logging first when
 * LogHelper is enabled.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import com.blankj.utilcode.util.ReflectUtils;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用protobuf解析响应的请求,由{@link ProtoRequestBuilder}构建
 */
public class ProtoRequest<T extends Message>
        extends ApiRequest<ProtoRequest<T>, T> {

    /**
     * 不可变更的内部数据
     */
    private final Message requestMessage;
    /**
     * Used only for its type: newBuilderForType().mergeFrom turns reply bytes into a fresh
     * instance of the same class T, so this object itself is never changed.
     */
    private final T prototype;
    /**
     * When true, reply bytes are parsed directly as T. When false, they are first read as a
     * NetProtobuf.Response whose code is checked and whose data is then parsed as T.
     */
    private       boolean forceRefresh;
    /**
     * Filled from the builder's shouldCache flag. executeRequest adds its tag header only when
     * this is false, so calling setShouldCache leaves that header off.
     */
    private final boolean sendSessionHeader;

    /**
     * @param builder represent the builder
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        // Never null here, because ProtoRequestBuilder.create throws before calling this
        // constructor when no payload was set.
        this.requestMessage = ProtoRequestBuilder.getPayload(builder);
        this.prototype = (T) ProtoRequestBuilder.getPrototype(builder);
        this.forceRefresh = ProtoRequestBuilder.isForceRefresh(builder);
        this.sendSessionHeader = ProtoRequestBuilder.isShouldCache(builder);
        // Sets the inherited method field to 0, whatever the builder held.
        this.method = 0;
    }

    /**
     * Starts a builder bound to the secure Volley queue from VolleyQueues, with the response
     * prototype already set. Callers still have to set a payload before create.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T prototype) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withPrototype(
                new ProtoRequestBuilder<T>(context, VolleyQueues.getSecureQueue(context)), prototype);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723759L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Wraps deliverResponse and deliverError as Volley listeners that capture the url argument, so
     * the logs show both that value and the instance url. It then builds a ProtoVolleyRequest,
     * gives it a retry policy and logs the request. The returned request is not added to any queue
     * here.
     */
    @Override
    public Request<?> createRequest(final String url, final JSONObject param) {
        long startTime = System.currentTimeMillis();
        final Response.Listener<T> listener = new Response.Listener<T>() {
            @Override
            public void onResponse(T object) {
                deliverResponse(url, object);
            }
        };
        final Response.ErrorListener nestedBuilder = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(url, error);
            }
        };
        final Request<?> mRequest = new ProtoVolleyRequest<>(maxRetries, this.url, url,
                requestMessage, prototype, forceRefresh, listener, nestedBuilder);

        // The default policy starts at 10000 ms with one retry and backoff multiplier 1. Volley
        // adds timeout times multiplier on each retry, so the second attempt waits 20000 ms.
        if (retryPolicy != null)
            mRequest.setRetryPolicy(retryPolicy);
        else
            mRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1f));

        // All logging sits behind this check because rendering requestMessage as JSON walks the
        // whole message.
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));

            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));

            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + maxRetries);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + this.url);
            // When paramArray is set, it is logged instead of the protobuf payload.
            if (paramArray != null) {
                LogHelper.verbose(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + paramArray.toString());
            } else {
                String bb = CipherUtil2.decrypt("");
                bb += requestMessage != null ? new JsonFormat().printToString(requestMessage) : "";
                LogHelper.verbose(CipherUtil2.decrypt(""), bb);
            }
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + url);

            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723759L) {
            System.out.println(elapsed + "");
        }
        return mRequest;
    }

    /**
     * Logs the request context and the decoded reply, then passes the reply to the inherited
     * listener. The reply is rendered as JSON unless it is null or its class simple name matches
     * either of two configured names. If no listener is set, the result is dropped.
     */
    private void deliverResponse(String url, T t) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + maxRetries);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + this.url);
            String bb = CipherUtil2.decrypt("");
            bb += requestMessage != null ? new JsonFormat().printToString(requestMessage) : "";
            LogHelper.verbose(CipherUtil2.decrypt(""), bb);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + url);
            if (t != null && !t.getClass().getSimpleName().equals(CipherUtil2.decrypt("")) &&
                    !t.getClass().getSimpleName().equals(CipherUtil2.decrypt(""))) {
                LogHelper.verbose(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("") + new JsonFormat().printToString(t));
            } else {
                LogHelper.verbose(CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt(""));
            }
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
        }
        if (listener != null) {
            listener.onResponse(t);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723759L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Logs the request context and the error message, using an empty string for a null error, then
     * forwards the error to the inherited error listener if there is one.
     */
    private void deliverError(String url, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + maxRetries);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + this.url);
            String bb = CipherUtil2.decrypt("");
            bb += requestMessage != null ? new JsonFormat().printToString(requestMessage) : "";
            LogHelper.verbose(CipherUtil2.decrypt(""), bb);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + url);
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""));
        }
        if (nestedBuilder != null) {
            nestedBuilder.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723759L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same as newBuilder but passes a null RequestQueue. The OkHttp path in executeRequest never
     * references a queue.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Message> ProtoRequestBuilder<T> create(Context context, T message) {
        return ProtoRequestBuilder.withPrototype(new ProtoRequestBuilder<T>(context, null), message);
    }

    /**
     * Returns before parsing when there is no listener, so no decoding work is done and no parse
     * error can occur. An InvalidProtocolBufferException from mergeFrom goes up to the caller's
     * catch block and becomes an error delivery. The listener is posted to the main thread through
     * ThreadHelper.
     */
    private void deliverParsed(Response.Listener<T> successListener, ByteString payload) throws InvalidProtocolBufferException {
        if (successListener == null) {
            return;
        }
        final T parsed = (T) prototype.newBuilderForType().mergeFrom(payload).build();
        ThreadHelper.runOnMainThread(() -> successListener.onResponse(parsed));
    }

    /**
     * Builds the OkHttp request and enqueues it, so this thread returns before the reply arrives.
     * Any throwable raised before enqueue goes straight to the inherited error listener. That
     * skips the timing and logging wrapper built by buildCallbacks, which only replies and network
     * failures pass through.
     */
    @WorkerThread
    public void executeRequest() {
        try {
            // The tag returned here is used both as a log field in the callbacks and as the value
            // of the optional request header.
            String tag = buildBody(false);
            Pair<Response.Listener<T>, Response.ErrorListener> callbacks = buildCallbacks(tag, null);
            Response.Listener<T> successListener = callbacks.first;
            Response.ErrorListener errorListener = callbacks.second;

            MediaType mediaType = MediaType.parse(CipherUtil2.decrypt(""));
            // The body is the serialized payload. requestMessage is non-null because the builder
            // checks it.
            RequestBody body = RequestBody.create(mediaType, requestMessage.toByteArray());

            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(url)
                    .method(HttpHelper.getStatusText(maxRetries), body);

            // builder.headers replaces the whole header set, so this single header is the only one
            // set at this point.
            if (!sendSessionHeader) {
                // addUnsafeNonAscii lets the tag contain non-ASCII characters, which OkHttp's
                // ordinary add would reject.
                Headers.Builder headerBuilder = new Headers.Builder().addUnsafeNonAscii(CipherUtil2.decrypt(""), tag);
                builder.headers(headerBuilder.build());
            }

            if (retryPolicy != null) {
                // A timeout tag is attached only for a positive timeout. A zero or negative value
                // leaves the client's default in place.
                if (retryPolicy.getCurrentTimeout() > 0) {
                    builder.tag(HttpHelper.TimeoutTag.class, new HttpHelper.TimeoutTag(retryPolicy.getCurrentTimeout()));
                }
                // Retry limit is read reflectively from the policy; stays 1 if that fails
                Integer mMaxNumRetries = 1;
                try {
                    mMaxNumRetries = (Integer) ReflectUtils.reflect(retryPolicy).field(CipherUtil2.decrypt("")).get();
                } catch (Throwable ignored) {}
                // A null field value skips the retry tag. When reflection throws, the limit of 1
                // still produces a tag. For example, a field value of 3 with current retry count 0
                // attaches RetryTag(3, 0).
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
                        public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) throws IOException {
                            // A missing body is reported with code -1 and never reaches the
                            // parsing below.
                            if (response.body() == null) {
                                HttpHelper.deliverError(errorListener, -1, CipherUtil2.decrypt(""));
                                return;
                            }
                            try {
                                // The body is either the message itself or wrapped in NetProtobuf.Response
                                if (forceRefresh) {
                                    // The whole body is copied into a ByteString and parsed
                                    // directly as T.
                                    deliverParsed(successListener, ByteString.copyFrom(response.body().bytes()));
                                } else {
                                    NetProtobuf.Response parsed = NetProtobuf.Response.parseFrom(response.body().bytes());
                                    if (LogHelper.isEnabled()) {
                                        // Integer division gives whole thousands of bytes. A
                                        // 7999-byte data field gives 7, so the full envelope is
                                        // logged as JSON. 8000 bytes gives 8, so only the size
                                        // figure is logged.
                                        int sz = parsed.getData().size() / 1000;
                                        if (sz <= 7) {
                                            LogHelper.info(CipherUtil2.decrypt(""),
                                                    CipherUtil2.decrypt("") + new JsonFormat().printToString(parsed)
                                                    + CipherUtil2.decrypt("") + url);
                                        } else {
                                            LogHelper.info(CipherUtil2.decrypt(""),
                                                    CipherUtil2.decrypt("") + sz + CipherUtil2.decrypt(""));
                                        }
                                    }
                                    // Code 0 is the only success value. Any other code is reported
                                    // with the server's code and message, and the data field is
                                    // not parsed.
                                    if (parsed.getCode() == 0) {
                                        deliverParsed(successListener, parsed.getData());
                                    } else {
                                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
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

    /**
     * On the main thread, the work moves to TaskExecutor2 because building and serializing the
     * request happen in executeRequest before enqueue. A thread without a Looper, or any other
     * looper thread, runs it inline.
     */
    @Override
    public void execute() {
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor2.execute(this::executeRequest);
        } else {
            executeRequest();
        }
    }

    /**
     * Captures elapsedRealtime when the callbacks are built. The duration logged on delivery
     * therefore covers serialization, enqueue and the network round trip. The returned listeners
     * log first, then forward to the inherited listener or error listener.
     */
    public Pair<Response.Listener<T>, Response.ErrorListener> buildCallbacks(String tag, JSONObject params) {
        final long startTimestamp = SystemClock.elapsedRealtime();
        Response.Listener<T> successListener = message -> deliverResponse(startTimestamp, tag, message);
        Response.ErrorListener errorListener = exception -> deliverError(startTimestamp, tag, exception);

        if (LogHelper.isEnabled()) {
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + maxRetries, 2);
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url, 2);
            if (paramArray != null) {
                LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + paramArray.toString(), 2);
            } else {
                LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""), 2);
            }
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + tag, 2);
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), 2);
        }
        return new Pair<>(successListener, errorListener);
    }

    /**
     * Like the url-based deliverResponse, but it also logs elapsed milliseconds since
     * buildCallbacks. It forwards through a raw cast because the reply arrives typed as Message,
     * not T.
     */
    private void deliverResponse(long startTimestamp, String tag, Message response) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verboseLevel(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (SystemClock.elapsedRealtime() - startTimestamp), 2);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + maxRetries);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + tag);
            if (response != null && !response.getClass().getSimpleName().equals(CipherUtil2.decrypt(""))
                    && !response.getClass().getSimpleName().equals(CipherUtil2.decrypt(""))) {
                LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + new JsonFormat().printToString(response));
            } else {
                LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            }
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        if (listener != null) {
            ((Response.Listener) listener).onResponse(response);
        }
    }

    /**
     * Logs elapsed milliseconds, request context and the error message, then forwards to the
     * inherited error listener if set. Unlike the success side, nothing here moves the call to the
     * main thread.
     */
    private void deliverError(long startTimestamp, String tag, VolleyError error) {
        if (LogHelper.isEnabled()) {
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (SystemClock.elapsedRealtime() - startTimestamp));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + maxRetries);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + url);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + tag);
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + (error != null ? error.getMessage() : ""));
            LogHelper.verbose(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        if (nestedBuilder != null) {
            nestedBuilder.onErrorResponse(error);
        }
    }

    /**
     * 构建{@link ProtoRequest}请求
     *
     * @param <T> 请求返回的协议内容的格式
     */
    public static class ProtoRequestBuilder<T extends Message>
            extends ApiRequest.Builder<ProtoRequest<T>, T> {
        /**
         * Response type for the request. create does not check it, so a null prototype only shows
         * up when a reply is parsed: the NullPointerException is caught there and delivered as an
         * error.
         */
        private T prototype;
        /**
         * Request body. create requires it to be non-null.
         */
        private Message payload;
        private boolean forceRefresh = false;
        private boolean shouldCache;

        /**
         * Private, so builders come only from newBuilder or create, and both set the prototype
         * right away.
         */
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * 设置请求体
         *
         * @param message 请求体
         */
        public <M extends Message> ProtoRequestBuilder<T> setPayload(M message) {
            // Accepts any Message type M, which does not need to match the response type T.
            long startTime = System.currentTimeMillis();
            this.payload = message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * 设置响应的原型
         */
        private ProtoRequestBuilder<T> setPrototype(T prototype) {
            long startTime = System.currentTimeMillis();
            this.prototype = prototype;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * @return the payload for this builder
         */
        public static Message getPayload(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.payload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        /**
         * Raw types let any Message serve as prototype. The ProtoRequest constructor then casts it
         * to T unchecked, so a mismatched type fails only when its parsed result reaches a
         * listener expecting T.
         */
        public static ProtoRequestBuilder withPrototype(ProtoRequestBuilder builder, Message prototype) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder result = builder.setPrototype(prototype);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static boolean isForceRefresh(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean flag = builder.forceRefresh;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return flag;
        }

        public static Message getPrototype(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.prototype;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        /**
         * Fills in an empty JSONObject when no params were set, then requires a payload. A missing
         * payload throws IllegalArgumentException before any request exists.
         */
        public ProtoRequest<T> create() {
            long startTime = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }

            if (payload == null) {
                IllegalArgumentException ex = new IllegalArgumentException(CipherUtil2.decrypt(""));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723758L) {
                    System.out.println(elapsed + "");
                }
                throw ex;
            }

            ProtoRequest<T> request = new ProtoRequest<T>(this);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        /**
         * One-way switch: once set, the flag stays true for every request this builder creates.
         */
        public ProtoRequestBuilder<T> setShouldCache() {
            this.shouldCache = true;
            return this;
        }

        static boolean isShouldCache(ProtoRequestBuilder builder) {
            return builder.shouldCache;
        }

        /**
         * 开启后响应数据直接按原型解析,不经过外层的Response包装
         */
        public ProtoRequestBuilder<T> enableForceRefresh() {
            long startTime = System.currentTimeMillis();
            this.forceRefresh = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Delegates to create, so it applies the same defaults and the same payload check.
         */
        @Override
        public ProtoRequest<T> build2() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> request = create();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return request;
        }
    }

    /**
     * A Volley request whose parse step keeps the raw bytes. Turning them into T, and checking the
     * envelope, happens later when Volley delivers the response.
     */
    public static class ProtoVolleyRequest<T extends Message>
            extends Request<byte[]> {

        /**
         * Envelope code that marks success.
         */
        public static final int ZERO = 0;
        /**
         * Guards only the read of listener in parseAndDeliver.
         */
        private final Object lock = new Object();
        /**
         * Same meaning as ProtoRequest.forceRefresh: when true, the reply is parsed directly as T
         * with no envelope.
         */
        private final boolean rawResponse;
        /**
         * When non-empty, getHeaders returns it as the value of a single header.
         */
        private final String contentType;
        /**
         * Serialized fresh on each getBody call.
         */
        private final MessageLite liteMessage;
        private final Response.Listener<T> listener;
        private final T prototype;

        public ProtoVolleyRequest(int method, String url, String contentType,
                                  MessageLite payload, T prototype,
                                  boolean rawResponse, Response.Listener<T> listener,
                                  @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.contentType = contentType;
            this.liteMessage = payload;
            this.listener = listener;
            this.prototype = prototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Runs on Volley's network thread. It keeps the reply bytes unchanged along with the cache
         * entry from HttpHeaderParser. An exception there becomes a ParseError instead of
         * propagating.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> o = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723758L) {
                    System.out.println(elapsed + "");
                }
                return o;
            } catch (Exception e) {
                Response<byte[]> o = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723758L) {
                    System.out.println(elapsed + "");
                }
                return o;
            }
        }

        /**
         * Volley calls this through its response delivery, so envelope checks and protobuf parsing
         * happen here rather than on the network thread.
         */
        @Override
        public void deliverResponse(byte[] response) {
            final long startTime = System.currentTimeMillis();
            handleResponse(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }

        }

        /**
         * Same decision path as the OkHttp callback. A nonzero envelope code becomes a
         * YGServerError carrying the server's code and message. Any throwable becomes a ParseError
         * that carries the original stack trace, and the trace is printed first when logging is
         * enabled. Both go out through Volley's deliverError to the error listener.
         */
        public void handleResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {

                if (rawResponse) {
                    parseAndDeliver(ByteString.copyFrom(response));
                } else {
                    final NetProtobuf.Response wholeRepsonse = NetProtobuf.Response.parseFrom(response);
                    if (LogHelper.isEnabled()) {
                        // Integer kilobytes, as in the OkHttp path: 7 or less logs the full
                        // envelope, anything larger logs only the size.
                        final int replySize = wholeRepsonse.getData().size() / 1000;
                        if (replySize <= 7) {
                            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")
                                    + new JsonFormat().printToString(wholeRepsonse)
                                    + CipherUtil2.decrypt("")
                                    + getUrl());
                        } else {
                            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")
                                    + replySize
                                    + CipherUtil2.decrypt(""));
                        }
                    }
                    if (wholeRepsonse.getCode() == ZERO) {
                        parseAndDeliver(wholeRepsonse.getData());
                    } else {
                        final YGServerError error = new YGServerError();
                        error.setErrorCode(wholeRepsonse.getCode());
                        error.setMessage(wholeRepsonse.getMsg());
                        deliverError(error);
                    }
                }

            } catch (Throwable ee) {
                if (LogHelper.isEnabled()) {
                    ee.printStackTrace();
                }
                final VolleyError error = new ParseError(ee);
                error.setStackTrace(ee.getStackTrace());
                deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * Does no parsing when there is no listener. A parse failure propagates to handleResponse,
         * which reports it as a ParseError.
         */
        private void parseAndDeliver(final ByteString response) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (listener != null) {
                Response.Listener<T> target;
                // only the listener read is guarded; the callback runs outside the lock
                synchronized (lock) {
                    target = listener;
                }
                target.onResponse((T) prototype.newBuilderForType().mergeFrom(response).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * With a content type set, the returned map holds only that one header and nothing from
         * the base class. Otherwise Volley's default headers are used.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(contentType)) {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put(CipherUtil2.decrypt(""), contentType);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723758L) {
                    System.out.println(elapsed + "");
                }
                return stringMap;
            } else {
                Map<String, String> o = super.getHeaders();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723758L) {
                    System.out.println(elapsed + "");
                }
                return o;
            }
        }

        /**
         * Returns a fixed configured content type. It does not depend on contentType.
         */
        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            final String o = CipherUtil2.decrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return o;
        }

        /**
         * Without a payload it returns null, and Volley then sends no request body.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (liteMessage != null) {
                final byte[] o = liteMessage.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723758L) {
                    System.out.println(elapsed + "");
                }
                return o;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723758L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }
}
