/*
 * A DefaultRetryPolicy that writes a debug log line with the retry count after each retry it
 * grants.
 */
package unnamed;

import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends com.android.volley.DefaultRetryPolicy {
   public LoggingRetryPolicy(int i, int i1, float v) {
      super(i, i1, v);
   }

   @Override
   public void retry(VolleyError volleyError) throws VolleyError {
      long startTime=System.currentTimeMillis();
      // super.retry throws once no attempt remains, so the log line runs only for granted retries.
      // The count it reads already includes this retry.
      super.retry(volleyError);
      LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + this.getCurrentRetryCount());
      if (System.currentTimeMillis() - startTime > 1763548726907L) System.out.println(System.currentTimeMillis() - startTime + "");
   }
}
