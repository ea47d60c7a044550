/*
 * Translates values between two forms used on either side of a bridge. One form uses SparseArray
 * and Function, and the other uses ValueSet, Result and Bridge. toValueSet walks an array entry by
 * entry through putValue, which picks a wrapper for each value type and recurses into nested
 * arrays. wrapValue and wrapFunctionMap apply the same rules to single values and map entries,
 * while unwrapValue and unwrapBridgeMap run the opposite direction. A Result travels as an array
 * with code, message, success flag and values under fixed negative keys, which toSparseArray
 * writes and toResult reads back.
 */
package com.bytedance.sdk.openadsdk.bridge.convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.plugin.ExtendedSparseArray;
import com.bytedance.sdk.openadsdk.plugin.bridge.BridgeWrapper;
import com.bytedance.sdk.openadsdk.plugin.bridge.EventListenerWrapper;
import com.bytedance.sdk.openadsdk.plugin.bridge.FunctionWrapper;
import com.bytedance.sdk.openadsdk.plugin.bridge.SpecialFunctionWrapper;
import com.bytedance.sdk.openadsdk.plugin.bridge.ValueSetWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import unnamed.MediationResultBuilder;
import unnamed.MediationValueBuilder;

public class ValueConverter {

    /**
     * Writes the layout that toResult reads: the code under -999900, the message under -999901,
     * success under -999903, and the values under -999902 as a ValueSetWrapper. ValueSetWrapper is
     * itself a SparseArray, so toResult can turn it back with toValueSet. A null Result gives
     * null.
     */
    public static SparseArray<Object> toSparseArray(Result result) {
        if (result == null) return null;
        SparseArray<Object> sa = new SparseArray<>();
        sa.put(-999900, result.code());
        sa.put(-999901, result.message());
        sa.put(-999903, result.isSuccess());
        sa.put(-999902, new ValueSetWrapper<>(result.values()));
        return sa;
    }

    public static ValueSet toValueSet(SparseArray<Object> sa) {
        if (sa == null) return null;
        MediationValueBuilder b = MediationValueBuilder.create();
        // Each main entry goes through putValue, so functions, nested arrays, suppliers, lists and
        // maps are wrapped before reaching the builder; an empty array yields an empty ValueSet.
        for (int i = 0; i < sa.size(); i++) {
            int key = sa.keyAt(i);
            Object value = sa.get(key);
            putValue(b, key, value);
        }
        // 兼容ExtendedSparseArray中的extraValues
        if (sa instanceof ExtendedSparseArray) {
            // Extras are put after every main entry, under the same putValue rules; a null or
            // empty extras array adds nothing.
            SparseArray<Object> extra = ((ExtendedSparseArray) sa).extraValues();
            if (extra != null && extra.size() > 0) {
                for (int i = 0; i < extra.size(); i++) {
                    int key = extra.keyAt(i);
                    Object value = extra.get(key);
                    putValue(b, key, value);
                }
            }
        }
        return b.build();
    }

    public static Result toResult(SparseArray<Object> sa) {
        if (sa == null) return null;
        // Reverses the toSparseArray layout by reading the array through a ValueSet for its typed
        // getters; the nested values under -999902 are fetched as a SparseArray and converted with
        // toValueSet.
        ValueSet s = MediationValueBuilder.from(sa).build();
        return MediationResultBuilder.create().code(s.intValue(-999900)).message(s.stringValue(-999901))
                .success(s.booleanValue(-999903)).values(toValueSet(s.objectValue(-999902, SparseArray.class))).build();
    }

    /**
     * The order of checks matters: Function is tested first, so an object that is both a Function
     * and a SparseArray or Supplier is stored as a function. A Function that is also a
     * LongSupplier reporting -99999981 gets SpecialFunctionWrapper, and any other Function gets
     * FunctionWrapper.
     */
    private static void putValue(MediationValueBuilder b, int key, Object value) {
        if (value instanceof Function) {
            final Function<SparseArray<Object>, Object> f = (Function<SparseArray<Object>, Object>) value;
            if (value instanceof LongSupplier && ((LongSupplier) value).getAsLong() == -99999981L) {
                b.putObject(key, new SpecialFunctionWrapper(f));
                return;
            } else {
                b.putObject(key, new FunctionWrapper(f));
                return;
            }
        }
        if (value instanceof SparseArray) {
            // Nested arrays are converted recursively; only key -99999979 is read in the Result
            // layout (see toResult), and every other key becomes a plain ValueSet.
            if (key == -99999979) {
                b.putObject(key, toResult((SparseArray<Object>) value));
            } else {
                b.putObject(key, toValueSet((SparseArray<Object>) value));
            }
            return;
        }
        boolean isFunction = value instanceof Function;
        // The Supplier is not called here: the stored Supplier calls the original on each get()
        // and passes what it returns through wrapValue, so conversion happens at read time. A
        // Supplier that is also a ValueSet is stored as it is.
        if (value instanceof Supplier && !isFunction && !(value instanceof ValueSet)) {
            b.putObject(key, new Supplier<Object>() {
                @Override
                public Object get() {
                    return wrapValue(((Supplier) value).get());
                }
            });
            return;
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            // Only the first element decides. If it is a Function, every element is cast and
            // wrapped in FunctionWrapper, so such a list must hold only Functions. Empty lists and
            // lists of other values are stored unchanged.
            if (!list.isEmpty() && list.get(0) instanceof Function) {
                List<Bridge> fList = new ArrayList<>();
                for (Object o : list) {
                    fList.add(new FunctionWrapper((Function<SparseArray<Object>, Object>) o));
                }
                b.putObject(key, fList);
                return;
            }
            b.putObject(key, value);
            return;
        }
        if (value instanceof Map) {
            // The map is copied into a new HashMap with its values converted one level deep.
            b.putObject(key, wrapFunctionMap(value));
            return;
        }

        b.putObject(key, value);
    }

    @SuppressWarnings("unchecked")
    public static Object wrapValue(Object value) {
        if (value instanceof Function) {
            return new FunctionWrapper((Function<SparseArray<Object>, Object>) value);
        }
        if (value instanceof SparseArray) {
            return toValueSet((SparseArray<Object>) value);
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (!list.isEmpty() && list.get(0) instanceof Function) {
                List<Bridge> fList = new ArrayList<>();
                for (Object o : list) {
                    fList.add(new FunctionWrapper((Function<SparseArray<Object>, Object>) o));
                }
                return fList;
            }
        } else if (value instanceof Map) {
            return wrapFunctionMap(value);
        } else if (value == Function.class) {
            return Bridge.class;
        } else if (value == SparseArray.class) {
            return ValueSet.class;
        }
        // A list whose first element is not a Function, or any other value, is returned as the
        // same object.
        return value;
    }

    @SuppressWarnings("unchecked")
    public static Object wrapFunctionMap(Object map) {
        final Map<Object, Object> originMap = (Map<Object, Object>) map;
        final Map<Object, Object> wrapMap = new HashMap<>();
        originMap.forEach(new BiConsumer<Object, Object>() {
            @Override
            public void accept(Object key, Object value) {
                if (value instanceof Function) {
                    if (value instanceof LongSupplier && ((LongSupplier) value).getAsLong() == -99999981L) {
                        wrapMap.put(key, new SpecialFunctionWrapper((Function<SparseArray<Object>, Object>) value));
                    } else {
                        wrapMap.put(key, new FunctionWrapper((Function<SparseArray<Object>, Object>) value));
                    }
                } else if (value instanceof SparseArray) {
                    wrapMap.put(key, toValueSet((SparseArray<Object>) value));
                } else if (value == Function.class) {
                    wrapMap.put(key, Bridge.class);
                } else if (value == SparseArray.class) {
                    wrapMap.put(key, ValueSet.class);
                } else {
                    wrapMap.put(key, value);
                }
            }
        });
        return wrapMap;
    }

    public static Object unwrapValue(Object value) {
        // The mirror of wrapValue. Bridge becomes BridgeWrapper, ValueSet becomes ValueSetWrapper,
        // and Bridge.class and ValueSet.class turn back into Function.class and SparseArray.class.
        // Lists follow the same first-element rule, tested here against Bridge.
        if (value instanceof Bridge) {
            return new BridgeWrapper((Bridge) value);
        }
        if (value instanceof ValueSet) {
            return new ValueSetWrapper<>((ValueSet) value);
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (!list.isEmpty() && list.get(0) instanceof Bridge) {
                List<Object> fList = new ArrayList<>();
                for (Object o : list) {
                    fList.add(new BridgeWrapper((Bridge) o));
                }
                return fList;
            }
        } else if (value instanceof Map) {
            return unwrapBridgeMap(value);
        } else if (value == Bridge.class) {
            return Function.class;
        } else if (value == ValueSet.class) {
            return SparseArray.class;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public static Object unwrapBridgeMap(Object map) {
        final Map<Object, Object> originMap = (Map<Object, Object>) map;
        final Map<Object, Object> unwrapMap = new HashMap<>();
        originMap.forEach(new BiConsumer<Object, Object>() {
            @Override
            public void accept(Object key, Object value) {
                if (value instanceof Bridge) {
                    unwrapMap.put(key, new BridgeWrapper((Bridge) value));
                } else if (value instanceof ValueSet) {
                    unwrapMap.put(key, new ValueSetWrapper<>((ValueSet) value));
                } else if (value instanceof EventListener) {
                    unwrapMap.put(key, new EventListenerWrapper((EventListener) value));
                } else if (value == Bridge.class) {
                    unwrapMap.put(key, Function.class);
                } else if (value == ValueSet.class) {
                    unwrapMap.put(key, SparseArray.class);
                } else {
                    unwrapMap.put(key, value);
                }
            }
        });
        return unwrapMap;
    }

    /**
     * Asks a function for its values with -99999986 under -99999987 and SparseArray.class under
     * -99999985, the same request FunctionBridgeManager.values sends. A null function or a
     * non-array answer yields a new empty array, so callers never get null.
     */
    public static SparseArray<Object> invokeFunction(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            return new SparseArray<>();
        }
        SparseArray<Object> sa = new SparseArray<>();
        sa.put(-99999987, -99999986);
        sa.put(-99999985, SparseArray.class);
        Object result = function.apply(sa);
        if (result instanceof SparseArray) {
            return (SparseArray<Object>) result;
        } else {
            return new SparseArray<>();
        }
    }

    /**
     * The function form of a value that travelled through an array: a Function as it is, a Bridge
     * through BridgeWrapper; anything else answers every request with nothing.
     */
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> toFunction(Object value) {
        if (value instanceof Function) {
            return (Function<SparseArray<Object>, Object>) value;
        }
        if (value instanceof Bridge) {
            return new BridgeWrapper((Bridge) value);
        }
        return MediationValueBuilder.DEFAULT_INVOKER;
    }

}
