/*
 * Holds a mutable bundle of reader settings with Lombok-generated accessors, plus a nested token
 * whose counter advances only through a locked increment. copy builds a sibling that shares the
 * token and every referenced object.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class ReaderConfig {
    private AdRequestManager2 settings;
    private int pages;
    private String name;
    private String path;
    @Nullable
    private AdErrorCallback template;
    private Context context;
    private AdContainer handler;
    private String label;
    private int height;
    private String title;
    private boolean enabled;
    private String url;
    private int version;
    private boolean visible;
    private int revision;
    private SyncToken token;

    @Data
    public static class SyncToken {
        /**
         * The setter is private, so other classes can read counter but change it only through
         * increment.
         */
        @Setter(AccessLevel.PRIVATE)
        private volatile int counter = 0;
        private int generation;
        private TextHolder lease;
        private long timestamp;

        /**
         * Synchronized because ++ is a read followed by a write; volatile alone could lose
         * concurrent increments.
         */
        public synchronized void increment() {
            this.counter ++;
        }
    }

    // Shallow copy of every field except version.
    public ReaderConfig copy() {
        // The copy's version keeps the int default of 0.
        ReaderConfig readerConfig = new ReaderConfig();
        readerConfig.pages = this.pages;
        readerConfig.settings = this.settings;
        readerConfig.name = this.name;
        readerConfig.path = this.path;
        readerConfig.template = this.template;
        readerConfig.context = this.context;
        readerConfig.handler = this.handler;
        readerConfig.label = this.label;
        readerConfig.height = this.height;
        readerConfig.title = this.title;
        readerConfig.enabled = this.enabled;
        readerConfig.url = this.url;
        readerConfig.visible = this.visible;
        readerConfig.revision = this.revision;
        // The token object is shared, so calling increment through the copy also advances the
        // original's counter.
        readerConfig.token = this.token;
        return readerConfig;
    }
}
