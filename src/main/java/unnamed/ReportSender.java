/*
 * Packs four ad identifiers into a JSON object and sends its text, with the callback, to the
 * address in AdPaths.tempPath through the inherited load method, printing the elapsed time above a
 * fixed threshold.
 */
package unnamed;

import org.json.JSONObject;

public class ReportSender extends LoaderHolder<Object> {

    public void sendReport(String clickAdId,String tappedAdId, String feeAdId, String failedAdId, ResultCallback4<Object> callback) {
        long startAt = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil2.decrypt(""), clickAdId);
            jsonObject.put(CipherUtil2.decrypt(""), tappedAdId);
            jsonObject.put(CipherUtil2.decrypt(""), feeAdId);
            jsonObject.put(CipherUtil2.decrypt(""), failedAdId);
        } catch (Exception e) {
            // A failed put is only printed; the object is still serialized and sent with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        final String postData = jsonObject.toString();
        final String url = AdPaths.tempPath;
        load(MainSdk.getApp(), url, postData, callback);

        long endAt = System.currentTimeMillis();
        if(endAt - startAt> 1763548728357L){
            System.out.println((endAt - startAt)+"");
        }
    }



}
