/*
 * Merges a map of query parameters into a URL string. A key that already carries a non-empty value
 * is rewritten in place by replaceQueryParam through String.replaceAll. Every other key is
 * collected and appended once at the end with Uri.Builder.appendQueryParameter.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * URL参数处理工具类
 * 用于处理URL中的参数添加和替换操作
 */
public class UrlParams {
    
    /**
     * 为URL添加查询参数
     * 如果参数已存在，则替换旧值
     * 
     * @param url 原始URL
     * @param params 要添加的参数集合
     * @return 添加参数后的URL
     */
    public static String addQueryParams(String url, Map<String, String> params) {
        long expStart = System.currentTimeMillis();
        String isMessage = url;
        
        // 解析URL
        Uri uri = Uri.parse(isMessage);
        // A HashMap, so the appended parameters come out in no guaranteed order.
        Map<String, String> newMap = new HashMap<>();
        
        // 遍历参数，处理已存在和不存在的情况
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            String value = param.getValue();
            // Looked up in the URL as first passed in, not in isMessage after earlier
            // replacements. An empty value such as "a=" counts as absent, so that key is appended
            // and appears twice.
            String replace = uri.getQueryParameter(key);
            
            // 参数不存在，加入新参数集合
            if (TextUtils.isEmpty(replace)) {
                newMap.put(key, value);
            } else {
                // 参数已存在，替换原值
                isMessage = replaceQueryParam(isMessage, key, value);
            }
        }
        
        // 添加所有新参数
        if (newMap.size() > 0) {
            Uri.Builder uriBuilder = Uri.parse(isMessage).buildUpon();
            for (Map.Entry<String, String> entry : newMap.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            isMessage = uriBuilder.toString();
        }
        
        long expEnd = System.currentTimeMillis();
        long expTime = expEnd - expStart;
        if (expTime > 1763548727225L) {
            System.out.println(expTime + "");
        }
        
        return isMessage;
    }
    
    /**
     * 替换URL中的查询参数值
     * 
     * @param url 原始URL
     * @param key 参数键
     * @param value 新参数值
     * @return 替换参数值后的URL
     */
    private static String replaceQueryParam(String url, String key, String value) {
        long expStart = System.currentTimeMillis();
        // An empty url or key returns the url unchanged. Otherwise key becomes part of a regular
        // expression and value part of a replacement string, so regex characters in key, and '$'
        // or '\' in value, are interpreted rather than copied literally.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String replaceKey = CipherUtil2.decrypt("") + key + CipherUtil2.decrypt("");
            String replaceValue = url.replaceAll(replaceKey, key + CipherUtil2.decrypt("") + value);
            long expEnd = System.currentTimeMillis();
            long expTime = expEnd - expStart;
            if (expTime > 1763548727225L) {
                System.out.println(expTime + "");
            }
            return replaceValue;
        } else {
            long expEnd = System.currentTimeMillis();
            long expTime = expEnd - expStart;
            if (expTime > 1763548727225L) {
                System.out.println(expTime + "");
            }
            return url;
        }
    }
}
