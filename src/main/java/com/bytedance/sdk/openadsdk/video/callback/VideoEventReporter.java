package com.bytedance.sdk.openadsdk.video.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

import unnamed.MediationValueBuilder;

/**
 * 键 -99999987 为调用类型，-99999985 为返回类型
 */
public class VideoEventReporter implements TTFeedAd.CustomizeVideo {

    /**
     * Every callback is forwarded to this function as one request array. Only getVideoUrl uses its
     * return value.
     */
    private final Function<SparseArray<Object>, Object> handler;

    public VideoEventReporter(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced here, so no call below needs a null check.
        this.handler = handler == null ? MediationValueBuilder.DEFAULT_HANDLER : handler;
    }

    @Override
    public String getVideoUrl() {
        // Key -99999987 holds the call type and -99999985 the expected return type. The handler
        // reads both to choose what to do.
        SparseArray<Object> data = new SparseArray<>();
        data.put(-99999987, 162101);
        data.put(-99999985, String.class);

        // The cast throws if the handler returns something other than a String. A null result is
        // passed through.
        return (String) handler.apply(data);
    }

    @Override
    public void reportVideoAutoStart() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162107);
        data.put(-99999985, Void.class);

        handler.apply(data);
    }

    @Override
    public void reportVideoBreak(long position) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162106);
        data.put(-99999985, Void.class);

        // Arguments go under keys 0, 1 and 2, in the order of the method parameters.
        data.put(0, position);

        handler.apply(data);
    }

    @Override
    public void reportVideoContinue(long position) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162104);
        data.put(-99999985, Void.class);

        data.put(0, position);

        handler.apply(data);
    }

    @Override
    public void reportVideoError(long position, int errorCode, int extraCode) {
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(-99999987, 162109);
        data.put(-99999985, Void.class);

        data.put(0, position);
        data.put(1, errorCode);
        data.put(2, extraCode);

        handler.apply(data);
    }

    @Override
    public void reportVideoFinish() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162105);
        data.put(-99999985, Void.class);

        handler.apply(data);
    }

    @Override
    public void reportVideoPause(long position) {
        SparseArray<Object> data = new SparseArray<>(3);
        data.put(-99999987, 162103);
        data.put(-99999985, Void.class);

        data.put(0, position);

        handler.apply(data);
    }

    @Override
    public void reportVideoStart() {
        SparseArray<Object> data = new SparseArray<>(2);
        data.put(-99999987, 162102);
        data.put(-99999985, void.class);

        handler.apply(data);
    }

    @Override
    public void reportVideoStartError(int errorCode, int extraCode) {
        SparseArray<Object> data = new SparseArray<>(4);
        data.put(-99999987, 162108);
        data.put(-99999985, Void.class);

        data.put(0, errorCode);
        data.put(1, extraCode);

        handler.apply(data);
    }
}
