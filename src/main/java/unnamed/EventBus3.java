/*
 * Keeps download listeners in lists keyed by string and delivers events to the list whose key
 * equals the event's id. register passes the event to a 10-thread pool, which calls contains.
 * contains finds the list and calls the listeners in order until one returns true, then runs the
 * event's own callback. addDescriptor and updateDescriptor add and remove listeners, and a key is
 * dropped once its list becomes empty. Changes to each list are synchronized on the interned key
 * string.
 */
package unnamed;
import com.liulishuo.filedownloader.event.IDownloadListener;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Executor;

public class EventBus3 implements Registry2 {

    /**
     * A pool of 10 threads, used only by register for asynchronous delivery.
     */
    private final Executor executor;

    /**
     * Maps an event id to its listeners in the order they were added; a key is present only while
     * its list is non-empty.
     */
    private final HashMap<String, LinkedList<IDownloadListener>> subscribersByKey;

    {
        executor = FileDownloadExecutors.newDefaultThreadPool(10, CipherUtil2.decrypt(""));
        subscribersByKey = new HashMap<String, LinkedList<IDownloadListener>>();

    }

    /**
     * It iterates over a toArray snapshot, so listeners added or removed during delivery do not
     * change this pass. A listener returning true stops the rest from being called. The event's
     * callback runs whether or not delivery stopped early.
     */
    private void notifyListeners(LinkedList<IDownloadListener> subscribers, IDownloadEvent event) {
        for (Object subscriber : subscribers.toArray()) {
            if (subscriber != null) {
                if (((IDownloadListener) subscriber).callback(event)) {
                    break;
                }
            }
        }
        Runnable completion = event.callback;
        if (completion != null) {
            completion.run();
        }
    }

    @Override
    public void register(final IDownloadEvent event) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, CipherUtil2.decrypt(""), event.getId());
        }

        if (event == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        // Delivery happens on a pool thread, so register returns before any listener has run.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                contains(event);
            }
        });
    }

    @Override
    public boolean addDescriptor(String key, IDownloadListener subscriber) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, CipherUtil2.decrypt(""), key);
        }
        if (subscriber == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        LinkedList<IDownloadListener> subscribers = subscribersByKey.get(key);
        // The list is read again under the key's lock before it is created, so two callers adding
        // under the same new key share one list.
        if (subscribers == null) {
            synchronized (key.intern()) {
                subscribers = subscribersByKey.get(key);
                if (subscribers == null) {
                    subscribers = new LinkedList<IDownloadListener>();
                    subscribersByKey.put(key, subscribers);
                }
            }
        }
        // The add runs under the same interned-key lock that updateDescriptor holds while
        // removing.
        synchronized (key.intern()) {
            return subscribers.add(subscriber);
        }

    }

    @Override
    public boolean updateDescriptor(String key, IDownloadListener subscriber) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, CipherUtil2.decrypt(""), key);
        }
        LinkedList<IDownloadListener> subscribers = subscribersByKey.get(key);
        if (subscribers == null) {
            synchronized (key.intern()) {
                subscribers = subscribersByKey.get(key);
            }
        }

        // A missing list or a null listener returns false without changing anything.
        if (subscribers == null || subscriber == null) {
            return false;
        }
        synchronized (key.intern()) {
            boolean result = subscribers.remove(subscriber);
            // When the last listener is removed, the key is dropped, so a later addDescriptor
            // creates a fresh list.
            if (subscribers.size() <= 0) {
                subscribersByKey.remove(key);
            }
            return result;
        }
    }

    @Override
    public boolean contains(IDownloadEvent event) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, CipherUtil2.decrypt(""), event.getId());
        }

        if (event == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        String key = event.getId();
        LinkedList<IDownloadListener> subscribers = subscribersByKey.get(key);
        // With no list for the id, contains logs a warning and returns false. Otherwise it returns
        // true, even if no listener returned true.
        if (subscribers == null) {
            synchronized (key.intern()) {
                subscribers = subscribersByKey.get(key);
                if (subscribers == null) {

                    if (FileDownloadLog.NEED_LOG) {
                        FileDownloadLog.w(this, CipherUtil2.decrypt(""), key);
                    }

                    return false;
                }
            }
        }

        // Listeners run outside the key lock, on whichever thread called contains.
        notifyListeners(subscribers, event);

        return true;
    }

}
