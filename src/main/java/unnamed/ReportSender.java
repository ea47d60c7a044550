package unnamed;

import org.json.JSONObject;

public class ReportSender extends LoaderHolder<Object> {

    public void sendReport(String clickAdId,String tappedAdId, String feeAdId, String failedAdId, ResultCallback4<Object> callback) {
        long startAt = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(RdcodeUtil2.puppetDecrypt(""), clickAdId);
            jsonObject.put(RdcodeUtil2.puppetDecrypt(""), tappedAdId);
            jsonObject.put(RdcodeUtil2.puppetDecrypt(""), feeAdId);
            jsonObject.put(RdcodeUtil2.puppetDecrypt(""), failedAdId);
        } catch (Exception e) {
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
