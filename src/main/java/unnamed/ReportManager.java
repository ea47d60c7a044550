/*
 * Process-wide reporter: report stores a stat through a shared StatReporter2, and uploadReport
 * sends one request for an ad position while posting ReportStatusEvent codes on the default
 * EventBus, 1 before sending, then 2 on success or 3 on a Volley error. The instance is created
 * lazily by getInstance and reused afterwards.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {

  public static final String TAG = CipherUtil2.decrypt("");
  private StatReporter2 sender;
  private Context context;
  /**
   * volatile lets the unsynchronized null check in getInstance see a fully built instance.
   */
  private volatile static ReportManager instance;

  private ReportManager(Context context){
    // Keeping the application context avoids tying the singleton to a short-lived component's
    // context.
    this.context = context.getApplicationContext();
    sender = new StatReporter2(context);
  }

  /**
   * Double-checked locking: the context argument matters only on the first call; later calls
   * return the existing instance whatever context they pass.
   */
  public static ReportManager getInstance(Context context){
    long log000000 = System.currentTimeMillis();
    if(instance == null){
      synchronized(ReportManager.class){
        // The catch only rethrows after the timing check, so a failed construction leaves instance
        // null and the next call tries again.
        try {
          if(instance == null) {
            instance = new ReportManager(context);
          }
        } catch (Throwable e) {
          long log11 = System.currentTimeMillis() - log000000;
          if (log11 > 1763548726914L) {
            System.out.println(log11 + "");
          }
          throw e;
        }
      }
    }
    ReportManager log000 = instance;
    long log0000 = System.currentTimeMillis() - log000000;
    if (log0000 > 1763548726914L) {
      System.out.println(log0000 + "");
    }
    return log000;
  }

  public void report(String linkId, JSONObject paramFeed){
    long log000000 = System.currentTimeMillis();
    sender.saveStat(linkId, paramFeed);
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548726914L) {
      System.out.println(log000 + "");
    }
  }

  public void uploadReport(String adPositionId){
    long log000000 = System.currentTimeMillis();
    // Status 1 goes out before the request body is even built, so subscribers see it even when
    // building fails.
    ReportStatusEvent initStartEvent = new ReportStatusEvent(1);
    EventBus.getDefault().post(initStartEvent);
    try {
      JSONObject object = new JSONObject();
      object.put(CipherUtil2.decrypt(""), adPositionId);
      sender.postStat(object, new Response.Listener() {
        public void handleResponse(JSONObject response) {
          long log000000 = System.currentTimeMillis();
          ReportStatusEvent initStartEvent = new ReportStatusEvent(2);
          EventBus.getDefault().post(initStartEvent);
          long log000 = System.currentTimeMillis() - log000000;
          if (log000 > 1763548726913L) {
            System.out.println(log000 + "");
          }
        }

        @Override
        public void onResponse(Object response) {
          long log000000 = System.currentTimeMillis();
          // Volley hands the response as Object; the cast assumes StatReporter2 delivers a
          // JSONObject, otherwise a ClassCastException is thrown before status 2 is posted.
          handleResponse((JSONObject) response);
          long log000 = System.currentTimeMillis() - log000000;
          if (log000 > 1763548726913L) {
            System.out.println(log000 + "");
          }
        }},new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            long log000000 = System.currentTimeMillis();
            ReportStatusEvent initStartEvent = new ReportStatusEvent(3);
            EventBus.getDefault().post(initStartEvent);
            long log000 = System.currentTimeMillis() - log000000;
            if (log000 > 1763548726913L) {
              System.out.println(log000 + "");
            }
          }
        })
      ;
    } catch (JSONException e) {
      // A JSONException from put means no request is sent, so after status 1 neither 2 nor 3
      // follows.
      LogHelper.logException(TAG, e);
      e.printStackTrace();
    }
    long log000 = System.currentTimeMillis() - log000000;
    if (log000 > 1763548726914L) {
      System.out.println(log000 + "");
    }
  }
}
