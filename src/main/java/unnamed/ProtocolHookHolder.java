package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

/** Holds a single globally registered listener. */
public class ProtocolHookHolder {
    /**
     * Only one listener at a time. setHandler replaces any previous one, and passing null has the
     * same effect as clearHandler.
     */
    private static ProtocolListener currentListener;

    /** @return the listener, or null if none is registered. */
    public static ProtocolListener getHandler() {
        return currentListener;
    }

    /** Remove the handler. */
    public static void clearHandler() {
        currentListener = null;
    }

    /** @return true if a handler is registered. */
    public static boolean hasHandler() {
        return getHandler() != null;
    }

    /**
     * @param handler
     *            the listener to register.
     */
    public static void setHandler(final ProtocolListener handler) {
        currentListener = handler;
    }

    /** Callbacks for download task events. */
    public interface ProtocolListener {
        void onRefAdded(BaseDownloadTask task);

        void onRefUpdated(BaseDownloadTask task);

        void onPackEvent(int type, boolean complete, DownloadListener listener);

        void onRefRemoved(BaseDownloadTask task);

        void onRefRenamed(BaseDownloadTask task);
    }
}
