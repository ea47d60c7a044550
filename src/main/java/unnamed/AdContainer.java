package unnamed;

import android.view.ViewGroup;

import org.json.JSONObject;

/** The params of one ad request: the view group the ad shows in and how the request is made. */
public class AdContainer {
    private ViewGroup containerView;
    private boolean enabled = true;
    private boolean preload;
    private boolean silent;
    private boolean bidding;
    private String containerId;
    private JSONObject extraJson;

    public ViewGroup getContainerView() { return containerView; }
    public void setContainerView(ViewGroup containerView) { this.containerView = containerView; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isPreload() { return preload; }
    public void setPreload(boolean preload) { this.preload = preload; }
    public boolean isSilent() { return silent; }
    public boolean isBidding() { return bidding; }
    public void setBidding(boolean bidding) { this.bidding = bidding; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public String getContainerId() { return containerId; }
    public void setContainerId(String containerId) { this.containerId = containerId; }
    public JSONObject getExtraJson() { return extraJson; }
    public void setExtraJson(JSONObject extraJson) { this.extraJson = extraJson; }

    public AdContainer duplicate() {
        AdContainer copy = new AdContainer();
        copy.containerView = containerView;
        copy.enabled = enabled;
        copy.preload = preload;
        copy.silent = silent;
        copy.bidding = bidding;
        copy.containerId = containerId;
        copy.extraJson = extraJson;
        return copy;
    }
}
