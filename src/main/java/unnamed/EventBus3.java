package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Executor;

public class EventBus3 implements Registry2 {

    private final Executor executor;

    private final HashMap<String, LinkedList<Subscriber2>> subscribersByKey;

    {
        executor = ExecutorFactory.createExecutor(10, CipherUtil2.decrypt(""));
        subscribersByKey = new HashMap<String, LinkedList<Subscriber2>>();

    }

    private void notifyListeners(LinkedList<Subscriber2> subscribers, Event3 event) {
        for (Object subscriber : subscribers.toArray()) {
            if (subscriber != null) {
                if (((Subscriber2) subscriber).handleEvent(event)) {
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
    public void register(final Event3 event) {
        if (DebugLog3.enabled) {
            DebugLog3.debug(this, CipherUtil2.decrypt(""), event.getKey());
        }

        if (event == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                contains(event);
            }
        });
    }

    @Override
    public boolean addDescriptor(String key, Subscriber2 subscriber) {
        if (DebugLog3.enabled) {
            DebugLog3.debug(this, CipherUtil2.decrypt(""), key);
        }
        if (subscriber == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        LinkedList<Subscriber2> subscribers = subscribersByKey.get(key);
        if (subscribers == null) {
            synchronized (key.intern()) {
                subscribers = subscribersByKey.get(key);
                if (subscribers == null) {
                    subscribers = new LinkedList<Subscriber2>();
                    subscribersByKey.put(key, subscribers);
                }
            }
        }
        synchronized (key.intern()) {
            return subscribers.add(subscriber);
        }

    }

    @Override
    public boolean updateDescriptor(String key, Subscriber2 subscriber) {
        if (DebugLog3.enabled) {
            DebugLog3.debug(this, CipherUtil2.decrypt(""), key);
        }
        LinkedList<Subscriber2> subscribers = subscribersByKey.get(key);
        if (subscribers == null) {
            synchronized (key.intern()) {
                subscribers = subscribersByKey.get(key);
            }
        }

        if (subscribers == null || subscriber == null) {
            return false;
        }
        synchronized (key.intern()) {
            boolean result = subscribers.remove(subscriber);
            if (subscribers.size() <= 0) {
                subscribersByKey.remove(key);
            }
            return result;
        }
    }

    @Override
    public boolean contains(Event3 event) {
        if (DebugLog3.enabled) {
            DebugLog3.debug(this, CipherUtil2.decrypt(""), event.getKey());
        }

        if (event == null) {
            throw new IllegalArgumentException(CipherUtil2.decrypt(""));
        }
        String key = event.getKey();
        LinkedList<Subscriber2> subscribers = subscribersByKey.get(key);
        if (subscribers == null) {
            synchronized (key.intern()) {
                subscribers = subscribersByKey.get(key);
                if (subscribers == null) {

                    if (DebugLog3.enabled) {
                        DebugLog3.warn(this, CipherUtil2.decrypt(""), key);
                    }

                    return false;
                }
            }
        }

        notifyListeners(subscribers, event);

        return true;
    }

}
