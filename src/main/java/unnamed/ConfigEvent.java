package unnamed;

/** Posted on the event bus when the ad position manager has applied a new ad config. */
public class ConfigEvent {
    public final AdConfig3 config;

    public ConfigEvent(AdConfig3 config) {
        this.config = config;
    }
}
