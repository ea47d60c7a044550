/*
 * Decides whether a JSON response for a named position is intercepted: accept returns true when
 * the position and payload mark it invalid, and otherwise returns the next filter's answer, or
 * false when there is no next filter.
 */
package unnamed;

import static unnamed.StringDecryptor.decrypt;

import java.util.List;

import org.json.JSONObject;

/**
 * 拦截器链，支持在 JsonFilter 中插入拦截器
 */
public class InterceptorChain implements JsonFilter {
    private final JsonFilter next;

    public InterceptorChain(JsonFilter next) {
        this.next = next;
    }

    @Override
    public boolean accept(String info, JSONObject jsonObject) {
        long startTimeToken = System.currentTimeMillis();
        //这些特定类型数据 认为是无效广告信息
        boolean invalid = false;
        List<String> adReportList = ComponentRegistry3.getInstance(AppConfig2.class).getPositionNames();
        // 如果服务端给出为空，那么也要拦截掉
        boolean isEmptyAd = jsonObject.optInt(decrypt("")) == 0 && !jsonObject.optBoolean(decrypt(""));
        //如果list不为空 并且有区域名存在 那么判断这个区域返回广告是否成功
        boolean inList = false;
        boolean adRespFailed = false;
        // A null or empty list, or info not in it, leaves both inList and adRespFailed false.
        if (adReportList != null && adReportList.size() > 0
                && adReportList.contains(info)) {
            inList = true;
            adRespFailed = jsonObject.optInt(decrypt("")) != 200;
        }
        boolean isTask = decrypt("").equals(info);
        boolean isAutoReturn = decrypt("").equals(info);
        boolean isSwitchScene = decrypt("").equals(info);
        // Each of three special positions uses one test (the empty-payload check, a status other
        // than 200 while listed, or just being listed); any other position is invalid exactly when
        // listed.
        if (isAutoReturn || isSwitchScene || isTask) {
            invalid = isAutoReturn && isEmptyAd || (isSwitchScene && adRespFailed) || (isTask && inList);
        } else {
            invalid = inList;
        }
        if(invalid){
            long endTime = System.currentTimeMillis() - startTimeToken;
            if(endTime > 1763548717296L) System.out.println(endTime + "");
            return true;
        }

        // The null test short-circuits, so a missing next filter yields false without a call.
        boolean result = next != null && next.accept(info, jsonObject);
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548717296L) System.out.println(endTime + "");
        return result;
    }
}
