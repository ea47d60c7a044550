/*
 * Decides whether a tracking call is intercepted, using per-day state built up from error
 * callbacks. setLimit sets the percentage and the scene whitelist, and it turns the limiter on
 * only when the whitelist is non-empty. When onError reports code 20001 with a message equal to
 * loginTag, it adds its scene argument to a per-day set, and any other result removes that scene.
 * track looks up its logId argument in the same set and returns 5 for a configured share of hits,
 * or 0 otherwise. Both paths clear the set first whenever the day of the month has changed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 对白名单场景中当天已记录的 ID，按配置的百分比进行拦截
 */
public class ExposureLimiter implements StatReporter {
    private List<String> whitelist ;
    private int percent ;

    private final int eventCode = 20001;
    private final String loginTag = StringDecoder.decrypt("");
    /**
     * A value of -1 means no day has been seen yet, so the first resetIfNewDay call only records
     * the day and clears nothing.
     */
    private int today = -1 ;
    /**
     * Holds the normalized values recorded for the day in today, and resetIfNewDay clears it when
     * that day changes.
     */
    private Set<String> sentToday = new HashSet<>();

    @Override
    public int track(String logId, String type, String scene, boolean silent, boolean delay) {
        // Each early return gives 0, which is the same result as a lookup that does not hit.
        if (!enabled) return 0;
        if(!StringDecoder.decrypt("").equals(type)) return 0;
        if(silent) return 0;
        if(delay) return 0;
        if(TextUtils.isEmpty(scene))return 0;
        if(whitelist == null || !whitelist.contains(scene)) return 0;
        resetIfNewDay();
        if(sentToday.contains(normalize(logId))){
            // nextInt(100) yields 0 to 99, so with percent 30 a hit returns 5 about 30% of the
            // time, with 0 it never does, and with 100 or more it always does.
            if(new Random().nextInt(100) < this.percent){
                EventDispatcher2.getInstance().writeToFile(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + logId);
                return 5;
            }
            EventDispatcher2.getInstance().writeToFile(StringDecoder.decrypt(""),
                    StringDecoder.decrypt("") + logId);
            return 0;
        }
        return 0;
    }

    public void setLimit(int percent, List<String> whitelist){
        this.percent = percent;
        this.whitelist = whitelist;
        // An empty or null whitelist leaves enabled false, and then track and onError return at
        // once.
        enabled = whitelist!=null&&whitelist.size()>0;
        String _whitelist =  whitelist == null ? StringDecoder.decrypt("") : whitelist.toString();
        EventDispatcher2.getInstance().writeToFile(StringDecoder.decrypt(""),
                StringDecoder.decrypt("") + percent + StringDecoder.decrypt("") + _whitelist
                        + StringDecoder.decrypt("") + StringDecoder.decrypt(enabled ? "" : "")
                        + StringDecoder.decrypt(""));
    }

    private boolean enabled = false;

    @Override
    public void onEvent(String logId, String type, String scene) {

    }

    @Override
    public void onError(String logId, String scene, String type, int resultCode, String resultMsg) {
        if(!enabled) return ;
        if(!StringDecoder.decrypt("").equals(type)) return ;
        resetIfNewDay();
        if(resultCode == eventCode && loginTag.equals(resultMsg)){
            // add returns true only for a new entry, so the log line is written once per scene per
            // day.
            if(sentToday.add(normalize(scene))){
                EventDispatcher2.getInstance().writeToFile(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + scene + "   " + logId);
            }
        }else{
            // Any other result code or message for this type drops the scene, so a later track
            // lookup no longer hits.
            if(sentToday.remove(normalize(scene))){
                EventDispatcher2.getInstance().writeToFile(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") + scene
                                + "   " + logId
                                + resultCode + "  " + resultMsg);
            }
        }
    }

    private void resetIfNewDay(){
        // Only the day of the month is compared, so the set is kept if the next call lands on the
        // same day number in a later month.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if(this.today == -1){
            this.today = day;
        }else{
            if(this.today != day){
                //新的一天  清空sentToday
                this.sentToday.clear();
                this.today = day;
            }
        }
    }
    /**
     * Returns its input unchanged, and both storing and lookup go through it, so the keys stay
     * consistent.
     */
    private String normalize(String source){return source;}

}
