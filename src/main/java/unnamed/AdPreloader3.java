/*
 * Coalesces ad load requests that share a key so that one underlying load serves all of them.
 * enqueue files each request under its key in a concurrent map. The first request of a key is
 * marked as the load starter, gets a listener and is initialized, while later ones only wait in
 * the list. When the starter's load succeeds, the listener hands its loader to every waiting
 * request; when it fails, or cancel is called, each waiting request's close listener receives
 * onAdFailed. In each case the key's list is then dropped, and one shared instance holds the map.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPreloader3 {

    // Pending requests grouped by key; the first one of a key starts the shared load.
    private final Map<String, CopyOnWriteArrayList<LoadRequest>> loadersByKey = new ConcurrentHashMap();

    /**
     * Static path into takeEntries, used by the anonymous listener in enqueue; it returns the same
     * live list, not a copy.
     */
    public static List takeEntriesOf(AdPreloader3 preloader, AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        List<LoadRequest> list = preloader.takeEntries(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727170L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    // Removes the given request from the list for its id and returns that list;
    // null if there was none or it was empty.
    private List<LoadRequest> takeEntries(AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        // Lookup is by the request's own id, so it only finds the list when the key given to
        // enqueue equals that id.
        String requestId = request.getRequestId();
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (!this.loadersByKey.containsKey(requestId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else {
            CopyOnWriteArrayList<LoadRequest> entries = this.loadersByKey.get(requestId);
            // Emptiness is checked before removal, so a list holding only this request yields an
            // empty list, not null; callers then loop over nothing and still remove the key.
            if (entries == null || entries.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727170L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            // A probe entry is enough for removal because LoadRequest equality depends only on the
            // wrapped request; remove drops the first equal entry.
            LoadRequest loadRequest = new LoadRequest();
            LoadRequest.setRequest(loadRequest, request);
            entries.remove(loadRequest);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return entries;
        }
    }

    public static AdPreloader3 getInstance() {
        long startTime = System.currentTimeMillis();
        // Returns the single shared instance held by InstanceHolder.
        AdPreloader3 instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727170L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    public static Map getLoadersByKey(AdPreloader3 preloader) {
        long startTime = System.currentTimeMillis();
        // Exposes the live map itself, so removals made through it, as in the listener callbacks,
        // change this instance's state.
        Map<String, CopyOnWriteArrayList<LoadRequest>> map = preloader.loadersByKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727170L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    // Returns true when the request joined a load already pending for the key.
    // The first request of a key starts the load itself and returns false.
    public boolean enqueue(String str, AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        // An empty or null key is refused with false, and nothing is recorded.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        CopyOnWriteArrayList<LoadRequest> entries;
        if (this.loadersByKey.containsKey(str)) {
            CopyOnWriteArrayList<LoadRequest> existing = this.loadersByKey.get(str);
            // ConcurrentHashMap stores no null values, so a null from get here means the key was
            // removed after containsKey.
            if (existing == null) {
                existing = new CopyOnWriteArrayList<>();
            }
            entries = existing;
        } else {
            // A new key gets an empty list, which sends this request down the starter path below.
            CopyOnWriteArrayList<LoadRequest> created = new CopyOnWriteArrayList<>();
            this.loadersByKey.put(str, created);
            entries = created;
        }
        LoadRequest loadRequest = new LoadRequest();
        LoadRequest.setRequest(loadRequest, request);
        // A non-empty list means a starter already exists, so this request only waits on its load.
        if (!entries.isEmpty()) {
            // Duplicates are judged by LoadRequest equality, that is by the wrapped requests'
            // equals; indexOf returns the first equal entry.
            if (entries.contains(loadRequest)) {
                LoadRequest existingRequest = entries.get(entries.indexOf(loadRequest));
                // The very same request object enqueued twice is ignored and reported as not
                // joined.
                if (LoadRequest.getRequest(existingRequest) == request) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727170L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                } else if (LoadRequest.isLoadStarted(existingRequest)) {
                    LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727170L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }
            }
            // Adding to a CopyOnWriteArrayList copies the array, so listener threads iterating the
            // list see a stable snapshot.
            entries.add(loadRequest);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // Starter path: the flag lets later equal requests recognise this entry as the one driving
        // the load.
        LoadRequest.setLoadStarted(loadRequest, true);
        request.addListener(new LoaderListener(request) {

            @Override
            public void onAdFailed(String str) {
                long startTime = System.currentTimeMillis();
                // Removes this starter's entry, so the returned list holds only requests that
                // joined later; null means the key was already cleared, for example by cancel.
                List<LoadRequest> pending = AdPreloader3.takeEntriesOf(AdPreloader3.this, this.request);
                if (pending == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727169L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                for (LoadRequest loadRequest : pending) {
                    LoadRequest.getRequest(loadRequest).getCloseListener().onAdFailed(str);
                }
                // Dropping the key lets the next enqueue for it become a new starter.
                AdPreloader3.getLoadersByKey(AdPreloader3.this).remove(this.request.getRequestId());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727169L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                List<LoadRequest> pending = AdPreloader3.takeEntriesOf(AdPreloader3.this, this.request);
                if (pending == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1763548727169L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // All waiters receive the one loader the starter used; markReused runs once per
                // waiter, so with three waiters it runs three times after a single
                // prepareForReuse.
                AdLoader loader = this.request.findLoader();
                if (loader != null) {
                    // Hand the loaded ad to every request that waited on it.
                    loader.prepareForReuse();
                    for (LoadRequest loadRequest : pending) {
                        loader.markReused();
                        LoadRequest.getRequest(loadRequest).setCurrentLoader(loader);
                    }
                    AdPreloader3.getLoadersByKey(AdPreloader3.this).remove(this.request.getRequestId());
                } else {
                    // Without a loader, success is handled as failure; when waiters remain, the
                    // repeated takeEntries finds the starter already removed and returns them, and
                    // they are then notified.
                    onAdFailed(CipherUtil2.decrypt(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727169L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        request.markInitialized();
        // The starter is listed only after its listener is attached, and it returns false because
        // it did not join an existing load.
        entries.add(loadRequest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727170L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * A load may start when there is no id, no loader or a released one; it is blocked while the
     * loader is loading or after it has succeeded, and allowed in any other state.
     */
    public boolean canStartLoad(AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        String requestId = request != null ? request.getRequestId() : null;
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        AdLoader loader = request.findLoader();
        if (loader == null || loader.isReleased()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else if (loader.isLoading()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else if (loader.isLoadSucceeded()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
    }

    /**
     * Every remaining request in the key's list is failed through its close listener, and the key
     * is removed even when takeEntries found nothing.
     */
    public void cancel(AdRequestManager2 request) {
        long startTime = System.currentTimeMillis();
        String requestId = request != null ? request.getRequestId() : null;
        if (requestId != null) {
            // takeEntries drops the cancelled request first, so that request is not notified
            // itself.
            List<LoadRequest> pending = takeEntries(request);
            if (pending != null) {
                for (LoadRequest loadRequest : pending) {
                    LoadRequest.getRequest(loadRequest).getCloseListener().onAdFailed(CipherUtil2.decrypt(""));
                }
            }
            this.loadersByKey.remove(requestId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727170L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Carries the request whose load it observes, so the anonymous callbacks in enqueue can reach
     * that request's id and loader.
     */
    public static class LoaderListener extends EmptyAdListener {
        public final AdRequestManager2 request;

        public LoaderListener(AdRequestManager2 request) {
            this.request = request;
        }
    }

    /**
     * Wraps a request in the per-key lists; equals and hashCode dereference the request, so each
     * entry must have it set through setRequest before being compared or listed.
     */
    public static class LoadRequest {

        // Set on the request that started the shared load.
        private boolean loadStarted;

        private AdRequestManager2 request;

        /**
         * Construction is limited to the enclosing class.
         */
        private LoadRequest() {
        }

        public static AdRequestManager2 getRequest(LoadRequest loadRequest) {
            long startTime = System.currentTimeMillis();
            AdRequestManager2 request = loadRequest.request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        public static boolean isLoadStarted(LoadRequest loadRequest) {
            long startTime = System.currentTimeMillis();
            boolean z = loadRequest.loadStarted;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return z;
        }

        /**
         * Returns the value it set, as setLoadStarted does.
         */
        public static AdRequestManager2 setRequest(LoadRequest loadRequest, AdRequestManager2 request) {
            long startTime = System.currentTimeMillis();
            loadRequest.request = request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return request;
        }

        public static boolean setLoadStarted(LoadRequest loadRequest, boolean z) {
            long startTime = System.currentTimeMillis();
            loadRequest.loadStarted = z;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return z;
        }

        /**
         * Two entries are equal when their requests are equal, whatever their loadStarted flags,
         * so the starter and a later equal request compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727170L) {
                    System.out.println(elapsed + "");
                }
                return true;
            } else if (!(obj instanceof LoadRequest)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727170L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else {
                LoadRequest loadRequest = (LoadRequest) obj;
                boolean equals = this.request.equals(loadRequest.request);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548727170L) {
                    System.out.println(elapsed + "");
                }
                return equals;
            }
        }

        /**
         * Consistent with equals, since both depend only on the wrapped request.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return hashCode;
        }
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which the JVM
     * does once and under its class-initialization lock, on the first get call.
     */
    public static class InstanceHolder {

        private static final AdPreloader3 INSTANCE = new AdPreloader3();

        private InstanceHolder() {
        }

        public static AdPreloader3 get() {
            long startTime = System.currentTimeMillis();
            AdPreloader3 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548727170L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }
}
