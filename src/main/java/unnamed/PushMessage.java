package unnamed;

public class PushMessage extends BaseMessage {
    private String content;
    private boolean enabled;
    private int category;
    private String title;
    private int type;
    private int duration;
    private int notifyId;
    private int flags;

    private int computeCategory() {
        if ((this.flags & 32) != 0) {
            return 0;
        }
        return (this.flags & 16) != 0 ? 1 : 0;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return this.content;
    }

    public int getType() {
        return this.type;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(int i) {
        this.type = i;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getDuration() {
        return this.duration;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getTitle() {
        return this.title;
    }

    public int getNotifyId() {
        return this.notifyId;
    }

    public int getCategory() {
        return this.category;
    }

    public void setFlags(int i) {
        this.flags = i;
        this.category = computeCategory();
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setDuration(int i) {
        this.duration = i;
    }
}
