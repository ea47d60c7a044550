/*
 * Posts a JSON request and turns the reply into an entity of the subclass's type argument. load
 * passes the body through the optional retry-queue resolver, sends it with one retry, and routes a
 * reply to dispatchResult or an error to a failure notification. dispatchResult runs the reply
 * through parseResult, which uses decodeJson and resolveEntityClass, then reports success with the
 * entity even when it is null.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler<T> {

    /**
     * Resolver applied to the reply text in decodeJson; returning null leaves that text unchanged.
     */
    public abstract StringResolver getRequestQueue();

    /**
     * Resolver applied to the outgoing body in wrapBody; returning null sends the body as given.
     */
    public abstract StringResolver getRetryQueue();

    /**
     * The decoded object only decides whether parsing happens; fastjson then reads obj's own text,
     * not the resolved text, into the entity class. A null reply, unparsable resolved text or an
     * unknown entity class each give null.
     */
    private T parseResult(JSONObject obj) {
        long startTime = System.currentTimeMillis();

        JSONObject result = decodeJson(obj);
        Class<T> genericType = resolveEntityClass();
        Object object = null;

        if (result != null) {
            if (genericType != null) {
                object = JSON.parseObject(obj.toString(), resolveEntityClass());
            }
        }

        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548728355L) {
            System.out.println(pastTime + "");
        }
        return (T) object;
    }

    /**
     * Reads the first type argument of the direct superclass, so a subclass must be declared as
     * extending JsonResponseHandler with a concrete class argument. If that argument is a type
     * variable or a generic type, the cast fails inside the try and null is returned.
     */
    private Class<T> resolveEntityClass() {
        long startTime = System.currentTimeMillis();

        Class<T> entityClass = null;
        // A subclass that is not directly parameterized makes getGenericSuperclass return a plain
        // Class, and this cast then throws ClassCastException outside the try.
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        if (parameterizedType != null) {
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            try {
                entityClass = (Class<T>) actualTypeArguments[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548728355L) {
            System.out.println(pastTime + "");
        }
        return entityClass;
    }

    private JSONObject wrapBody(String body) {
        long startTime = System.currentTimeMillis();

        final String resolvedBody = getRetryQueue() != null
                ? getRetryQueue().resolve(body)
                : body;
        JSONObject param = new JSONObject();
        try {
            param.put(CipherUtil2.decrypt(""), resolvedBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548728355L) {
            System.out.println(pastTime + "");
        }
        return param;
    }

    /**
     * Parsing happens only when a callback exists, so a reply without a callback is just logged; a
     * null entity is still delivered as a success.
     */
    private void dispatchResult(final ResultCallback4<T> c4Callback, JSONObject obj) {
        long startTime = System.currentTimeMillis();


        DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + obj);
        if (c4Callback != null) {
            T result = parseResult(obj);
            DebugLog.logInfo(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + (result == null ? CipherUtil2.decrypt("") : result));
            CallbackDispatcher.notifySuccess(c4Callback, result);
        }

        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548728355L) {
            System.out.println(pastTime + "");
        }
    }

    private JSONObject decodeJson(JSONObject obj) {
        long startTime = System.currentTimeMillis();

        if (obj == null) {
            long pastTime = System.currentTimeMillis() - startTime;
            if (pastTime > 1763548728355L) {
                System.out.println(pastTime + "");
            }
            return null;
        }
        String resultJson = obj.toString();
        final String resolvedJson = getRequestQueue() != null
                ? getRequestQueue().resolve(resultJson)
                : resultJson;
        // Stays null when the resolved text is not valid JSON, and parseResult treats that like an
        // empty reply.
        JSONObject data = null;
        try {
            data = new JSONObject(resolvedJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548728355L) {
            System.out.println(pastTime + "");
        }
        return data;
    }

    public void load(Context context, String url, String body, final ResultCallback4<T> c4Callback) {
        long startTime = System.currentTimeMillis();


        DebugLog.logInfo(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + body);
        JSONObject param = wrapBody(body);
        ApiRequest.Builder<JsonRequestBuilder, JSONObject> appConfig = JsonRequestBuilder.newBuilder(context);

        // The error branch reports e.getMessage() as a failure only when a callback was given; the
        // success branch goes through dispatchResult.
        final JsonRequestBuilder request = appConfig.setUrl(url)
                .setMaxRetries(1)
                .setParams(param)
                .setListener(obj -> dispatchResult(c4Callback, obj))
                .setNestedBuilder(e -> {
                    long startTime1 = System.currentTimeMillis();

                    DebugLog.logInfo(CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt("") + e.getMessage());
                    if (c4Callback != null) {
                        CallbackDispatcher.notifyFailure(c4Callback, e.getMessage());
                    }
                    long pastTime1 = System.currentTimeMillis() - startTime1;
                    if (pastTime1 > 1763548728355L) {
                        System.out.println(pastTime1 + "");
                    }
                })
                .build2();
        request.execute();

        long pastTime = System.currentTimeMillis() - startTime;
        if (pastTime > 1763548728355L) {
            System.out.println(pastTime + "");
        }
    }
}
