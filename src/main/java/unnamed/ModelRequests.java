/*
 * Sends a JSON request through the client's builder and turns the reply into an ApiResponse for
 * the caller. Parameters come from buildResult and the URL from client.encryptWithAppKey(path). A
 * reply is parsed with Gson into modelClass and delivered as success, while a YGServerError yields
 * a fresh model carrying the error code with success false, still wrapped as ApiResponse.success.
 * Other errors and parse failures deliver ApiResponse.failure. The timing blocks print only when
 * elapsed milliseconds exceed their constant.
 */
package unnamed;

import com.android.volley.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ModelRequests {
    /**
     * A null builder gives an empty object; an exception from the builder is printed and the
     * partly filled object is still returned.
     */
    private static JSONObject buildResult(@Nullable Consumer2<JSONObject> paramsBuilder) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (paramsBuilder == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1763548723744L) {
                System.out.println(elapsed + "ms)");
            }
            return params;
        }
        try {
            paramsBuilder.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723744L) {
            System.out.println(elapsed + "ms)");
        }
        return params;
    }

    public static <T extends BaseModel> void requestModel(BaseNetworkClient client, Object tag, int method, String path, Class<T> modelClass, @Nullable Consumer2<JSONObject> paramsBuilder, @NonNull final Consumer2<ApiResponse<T>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        client.getAppConfig().setUrl(client.encryptWithAppKey(path)).setParams(buildResult(paramsBuilder)).setListener(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // A parse exception is reported through ApiResponse.failure instead of
                    // propagating.
                    T model = new GsonBuilder().create().fromJson(response.toString(), modelClass);
                    // The success flag is what separates real results from server-error models,
                    // which are delivered the same way.
                    model.setSuccess(true);
                    callback.accept(ApiResponse.success(modelClass.cast(model)));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.accept(ApiResponse.failure());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1763548723744L) {
                    System.out.println(elapsed + "ms)");
                }
            }

            @Override
            public void onResponse(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // The cast assumes the listener only receives JSONObject; anything else throws
                // ClassCastException here.
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1763548723744L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        }).setNestedBuilder(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long currentTimeMillis = System.currentTimeMillis();
                if (volleyError instanceof YGServerError) {
                    try {
                        YGServerError yGServerError = (YGServerError) volleyError;
                        // Needs an accessible no-argument constructor; if instantiation fails,
                        // control falls through to ApiResponse.failure.
                        BaseModel baseModel = (BaseModel) modelClass.newInstance();
                        baseModel.setCode(yGServerError.getErrorCode());
                        baseModel.setSuccess(false);
                        // Server errors arrive as success responses, so callers must check the
                        // model's success flag and code.
                        callback.accept(ApiResponse.success(modelClass.cast(baseModel)));
                        // Returning here skips the timing block below.
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    }
                }
                callback.accept(ApiResponse.failure());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1763548723743L) {
                    System.out.println(elapsed + "ms)");
                }
            }
        }).setMethod(method).build2().execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723744L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static <T> void fetchModel(Object tag, String path, Class<T> modelClass, Consumer2<JSONObject> paramsBuilder, Consumer2<ApiResponse<T>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723744L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
