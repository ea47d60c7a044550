/*
 * Sends JSON POST requests through Volley, building each one with JsonRequestBuilder. The URL is
 * the value returned by encryptWithAppKey. getAppKey and getStaticKey override the base class's
 * key accessors, and the second passes through DeviceReportBuilder.getAppKey. postField and
 * postFields differ only in how many fields go into the body. Results arrive asynchronously on the
 * listeners passed in.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonApiClient extends BaseNetworkClient {

   public JsonApiClient(Context context) {
      super(context);
   }

   @Override
   public String getAppKey() {
      long startTime=System.currentTimeMillis();
      String string=CipherUtil2.decrypt("");
      if (System.currentTimeMillis() - startTime > 1763548727359L) System.out.println(System.currentTimeMillis() - startTime + "");
      return string;
   }

   @Override
   public String getStaticKey() {
      long startTime=System.currentTimeMillis();
      String string=DeviceReportBuilder.getAppKey();
      if (System.currentTimeMillis() - startTime > 1763548727359L) System.out.println(System.currentTimeMillis() - startTime + "");
      return string;
   }

   /**
    * Posts a one-field body holding placementId. Method 1 is Volley's POST. The retry policy
    * allows one retry: the first timeout is 15000 ms, and Volley's rule of adding timeout times
    * multiplier (1.0) makes the retry's timeout 30000 ms.
    */
   public void postField(String placementId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
      long startTime=System.currentTimeMillis();
      String requestKey = this.encryptWithAppKey(CipherUtil2.decrypt(""));
      JSONObject jsonRequest = new JSONObject();

      try {
         jsonRequest.put(CipherUtil2.decrypt(""), placementId);
         JsonRequestBuilder request = JsonRequestBuilder.newBuilder(MainSdk.getApp()).setUrl(requestKey).setParams(jsonRequest).setListener(listener).setNestedBuilder(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F)).build2();
         request.execute();
      } catch (JSONException e) {
         if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(e));
         }
      }
      if (System.currentTimeMillis() - startTime > 1763548727359L) System.out.println(System.currentTimeMillis() - startTime + "");
   }

   /**
    * Sends the same request as postField, but the body carries two fields, sppId and data, each
    * under its own derived key.
    */
   public void postFields(String sppId, String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
      long startTime=System.currentTimeMillis();
      String requestKey = this.encryptWithAppKey(CipherUtil2.decrypt(""));
      JSONObject jsonRequest = new JSONObject();

      try {
         jsonRequest.put(CipherUtil2.decrypt(""), sppId);
         jsonRequest.put(CipherUtil2.decrypt(""), data);
         JsonRequestBuilder request = JsonRequestBuilder.newBuilder(MainSdk.getApp()).setUrl(requestKey).setParams(jsonRequest).setListener(listener).setNestedBuilder(errorListener).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0F)).build2();
         request.execute();
      } catch (JSONException e) {
         if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError(e));
         }
      }
      if (System.currentTimeMillis() - startTime > 1763548727359L) System.out.println(System.currentTimeMillis() - startTime + "");
   }
}
