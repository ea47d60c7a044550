/*
 * Lets an EventListener be called as a function taking an event array.
 */
package com.bytedance.sdk.openadsdk.plugin.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;

import java.util.function.Function;

/** An EventListener seen as a Function: the inverse of FunctionEventListener (type under -99999987, result keys -999900..-999903). */
public class EventListenerWrapper implements Function<SparseArray<Object>, Object> {
    private final EventListener listener;

    public EventListenerWrapper(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> event) {
        Object type = event.get(-99999987);
        // A missing type becomes 0; an array of one entry or fewer passes a null result, otherwise
        // the whole array, type key included, is converted.
        return ValueConverter.unwrapValue(listener.onEvent(type instanceof Integer ? (Integer) type : 0,
                event.size() > 1 ? ValueConverter.toResult(event) : null));
    }
}
