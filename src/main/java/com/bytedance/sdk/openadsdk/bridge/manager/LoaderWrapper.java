/*
 * Holds a function over value arrays so it can be passed where the SDK expects a Loader; the field
 * is package-visible for code in this package.
 */
package com.bytedance.sdk.openadsdk.bridge.manager;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Loader;

import java.util.function.Function;

/** The ad loader function a bridge manager handed out, seen as the SDK's Loader. */
class LoaderWrapper implements Loader {
    final Function<SparseArray<Object>, Object> function;

    LoaderWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
