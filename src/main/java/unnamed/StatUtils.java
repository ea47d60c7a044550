/*
 * Builds and parses statistics JSON, and creates Stat records and background Handlers. createStat
 * stamps each record with a fresh session id and the server time. buildUploadJson later turns a
 * batch of such records into one upload object, using that cached time to compute each record's
 * age. parseStringList reads string ids out of an array of objects. Every method times its own
 * body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计的工具类
 */
public final class StatUtils {

    /**
     * 生成上传统计数据的json
     */
    @Nullable
    public static JSONObject buildUploadJson(List<Stat> statList, long uploadTime) {
        long markStart;
markStart = System.currentTimeMillis();
        final JSONObject rootJson = new JSONObject();
        JSONArray statArray = new JSONArray();
        try {
            // Server time is read once for the whole batch, so every record's age is measured
            // against the same instant.
            long curTime = ServerTimeSync.getServerTimeMillis();
            final String deviceId = IdGenerator.uniqueId();
            // statList must not be null: a null list throws NullPointerException, which the
            // JSONException catch below does not cover. An empty list yields a root holding an
            // empty array.
            for (Stat stat : statList) {
                JSONObject jObj = new JSONObject();
                jObj.put(CipherUtil2.decrypt(""), stat.eventName);
                jObj.put(CipherUtil2.decrypt(""), stat.sessionId);
                JSONObject jContent;
                // Content that createStat stored as an empty string (null contentJson) becomes a
                // fresh object. Non-empty content must be valid JSON, or the constructor throws
                // JSONException and ends the whole batch.
                if (TextUtils.isEmpty(stat.content)) {
                    jContent = new JSONObject();
                } else {
                    jContent = new JSONObject(stat.content);
                }
                jContent.put(CipherUtil2.decrypt(""), deviceId);
                jContent.put(CipherUtil2.decrypt(""), uploadTime);
                jContent.put(CipherUtil2.decrypt(""), stat.sessionId);
                jObj.put(CipherUtil2.decrypt(""), jContent);
                // Age of the record: for example, a server time of 10000 and a cached time of 7000
                // give 3000.
                jObj.put(CipherUtil2.decrypt(""), curTime - stat.statCacheTime);
                statArray.put(jObj);
            }
            rootJson.put(CipherUtil2.decrypt(""), statArray);
        } catch (JSONException e) {
            // Any JSON failure abandons the batch before, or while, the array is stored on the
            // root.
            logMessage(CipherUtil2.decrypt("") + e);
        }
        // The root holds this key only once the array has been stored, so a failed build returns
        // null rather than a partial object.
        if(rootJson.has(CipherUtil2.decrypt(""))){ {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
        return rootJson;} else{ {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
        return null;}
    }

    public static void logMessage(String msg) {
        long markStart;
markStart = System.currentTimeMillis();
        {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
    }

    /**
     * create a handler with handlerThread
     */
    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long markStart;
markStart = System.currentTimeMillis();
        // Delegates with no callback, so messages go to the Handler's own handleMessage.
        final Handler mh = createHandler(name, null); {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
        return mh;
    }

    /**
     * create a new stat object
     */
    @NonNull
    public static Stat createStat(String eventName, JSONObject contentJson) {
        long markStart;
markStart = System.currentTimeMillis();
        // The returned record carries a new session id, the server time as its cache time, and
        // both upload flags cleared. A null contentJson is stored as an empty string.
        final Stat item = new Stat();
        item.sessionId = IdGenerator.uniqueId();
        item.eventName = eventName;
        item.content = (contentJson == null ? "" : contentJson.toString());
        item.statCacheTime = ServerTimeSync.getServerTimeMillis();
        item.uploadEnable = false;
        item.uploadSuccess = false; {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
        return item;
    }

    /**
     * create a handler with handlerThread
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long markStart;
// Each call starts a new HandlerThread. The thread must be started before getLooper, which
// otherwise returns null.
markStart = System.currentTimeMillis();final HandlerThread hdlThread = new HandlerThread(name);
        hdlThread.start();
        final Handler handler = new Handler(hdlThread.getLooper(), callback); {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
        return handler;
    }

    /**
     * parse strings from the objects of a json array
     */
    @Nullable
    public static List<String> parseStringList(JSONObject jObj) {
        long markStart;
markStart = System.currentTimeMillis();
        if (jObj == null) {
        {
            final long markEnd = System.currentTimeMillis();
            if(markEnd - markStart > 1763548717284L) {
                System.out.println(markEnd - markStart + "");
            }
        }
        return null;}
        // The array is read with opt, so a missing key or a non-array value gives null and the
        // method returns null, as an empty array does.
        final JSONArray jArray = jObj.optJSONArray(CipherUtil2.decrypt(""));
        if (jArray != null && jArray.length() != 0) {
            List<String> strList = new ArrayList<>(jArray.length());
            for (int i = 0; i < jArray.length(); ++i) {
                JSONObject item = jArray.optJSONObject(i);
                // optString yields an empty string when the key is absent, so the list keeps one
                // entry per element, in array order: two objects give two strings.
                final String id = item.optString(CipherUtil2.decrypt(""));
                strList.add(id);
            } { {
                    final long markEnd = System.currentTimeMillis();
                    if (markEnd - markStart > 1763548717284L) {
                        System.out.println(markEnd - markStart + "");
                    }
                }
                return strList;
            }
        }{ {
                final long markEnd = System.currentTimeMillis();
                if (markEnd - markStart > 1763548717284L) {
                    System.out.println(markEnd - markStart + "");
                }
            }
            return null;
        }
    }

}
