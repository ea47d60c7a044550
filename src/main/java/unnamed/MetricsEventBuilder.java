/*
 * Collects event fields through chained with-methods and turns them into a MetricsEvent in build.
 * Fields left unset keep their defaults: zero timestamp and duration, empty label and tag,
 * NO_VALUE for source and entry method, and CLICK as the action type.
 */
package unnamed;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;

public class MetricsEventBuilder
{
    private long timestamp = 0;

    /**
     * 事件名称
     */
    private String label = "";

    /**
     * 事件标签
     */
    private String tag  = "";

    /**
     * 事件来源
     */
    private EnterFromMerge enterFromMerge = EnterFromMerge.NO_VALUE;

    /**
     * 动作方式
     */
    private EnterMethod enterMethod = EnterMethod.NO_VALUE;

    /**
     * Action类型
     */
    private ActionType actionType = ActionType.CLICK;

    /**
     * 动作耗时
     */
    private long duration = 0;

    public MetricsEventBuilder()
    {
    }

    public MetricsEventBuilder withDuration(long duration)
    {
        this.duration = duration;
        // Returning this lets calls chain, as in new
        // MetricsEventBuilder().withLabel(name).withDuration(120).build().
        return this;
    }

    public MetricsEventBuilder withLabel(String label)
    {
        this.label = label;
        return this;
    }

    public MetricsEventBuilder withTag(String tag)
    {
        this.tag = tag;
        return this;
    }

    public MetricsEventBuilder withEnterFromMerge(EnterFromMerge enterFromMerge)
    {
        this.enterFromMerge = enterFromMerge;
        return this;
    }

    public MetricsEventBuilder withEnterMethod(EnterMethod enterMethod)
    {
        this.enterMethod = enterMethod;
        return this;
    }

    public MetricsEventBuilder withActionType(ActionType actionType)
    {
        this.actionType = actionType;
        return this;
    }

    public MetricsEventBuilder withTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * 构造初始化事件
     */
    public MetricsEvent build()
    {
        // Each call creates a new event from the current fields. One builder can therefore produce
        // several events, and later with-calls do not alter events already built.
        return new MetricsEvent(timestamp, label, tag, enterFromMerge, enterMethod, actionType, duration);
    }
}
