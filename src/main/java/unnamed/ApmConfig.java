/*
 * Holds reporting settings with fixed starting values and exposes them through getters for
 * verbosity, level, buffer size and the crash and session report addresses.
 */
package unnamed;

/** apm configuration */
public class ApmConfig {
    /**
     * Static, so one reference is shared by every instance of this class instead of each config
     * holding its own.
     */
    private static Telemetry sharedInstance;

    // config
    private boolean enabled = true;
    /** crash report URL, default: apmPlus endpoint */
    private String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    /** session report url, default: apmPlus endpoint */
    private String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";
    private int bufferSize = 512;
    private int level = 1;
    private boolean debug = false;

    private boolean verbose = false;

    public boolean getVerbose() {
        return verbose;
    }

    public int getLevel() {
        return this.level;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public String getSessionUrl() {
        return this.sessionUrl;
    }

    public String getCrashUrl() {
        return this.crashUrl;
    }
}
