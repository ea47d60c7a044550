/*
 * Holds one metrics event: a timestamp, label, tag, source, entry method, action type and
 * duration. The constructor sets all seven fields, and each field has its own getter and setter.
 * MetricsEventBuilder supplies defaults and calls the constructor. The class checks nothing, so
 * null strings or enum values pass through as given.
 */
package unnamed;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;

public class MetricsEvent
{
    private long timestamp;

    /**
     * 事件名称
     */
    private String label;

    /**
     * 事件标签
     */
    private String tag;

    /**
     * 事件来源
     */
    private EnterFromMerge enterFromMerge;

    /**
     * 动作方式
     */
    private EnterMethod enterMethod;

    /**
     * Action类型
     */
    private ActionType actionType;

    /**
     * 动作耗时
     */
    private long duration;


    /**
     * Arguments are stored as given, in this order. Because the label and tag are both strings and
     * the timestamp and duration are both longs, swapping either pair still compiles and silently
     * mixes up the fields.
     */
    public MetricsEvent(long timestamp, String label, String tag, EnterFromMerge enterFromMerge, EnterMethod enterMethod, ActionType actionType, long duration) {
        this.timestamp = timestamp;
        this.label = label;
        this.tag = tag;
        this.enterFromMerge = enterFromMerge;
        this.enterMethod = enterMethod;
        this.actionType = actionType;
        this.duration = duration;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setEnterFromMerge(EnterFromMerge enterFromMerge) {
        this.enterFromMerge = enterFromMerge;
    }

    public String getTag() {
        return tag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEnterMethod(EnterMethod enterMethod) {
        this.enterMethod = enterMethod;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public EnterFromMerge getEnterFromMerge() {
        return enterFromMerge;
    }

    public EnterMethod getEnterMethod() {
        return enterMethod;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
