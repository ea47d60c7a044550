/*
 * Describes a subscriber class as a node in a test tree, and uses reflection to build EventBus
 * SubscriberMethod objects for that class's methods. getParent creates the parent node from the
 * stored super class each time it is called, and isIgnored returns the generated flag given to the
 * constructor. Both create helpers fix the priority at 0 and sticky at false, then call
 * buildSubscriberMethod. That method looks up a method declared on the subscriber class whose
 * single parameter is exactly the event type.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractSubscriberInfo implements TestNode {

    private final Class subscriberClass;

    private final boolean generated;

    /**
     * Null means the node has no parent, and getParent then returns null.
     */
    private final Class<? extends TestNode> superClass;

    public AbstractSubscriberInfo(Class subscriberClass, Class<? extends TestNode> superSubscriberInfoClass, boolean generated) {
        this.subscriberClass = subscriberClass;
        this.superClass = superSubscriberInfoClass;
        this.generated = generated;
    }

    @Override
    public Class getTestClass() {
        return subscriberClass;
    }

    @Override
    public TestNode getParent() {
        try {
            // Needs an accessible no-argument constructor on superClass, and builds a new instance
            // on every call.
            return superClass == null ? null : superClass.newInstance();
        } catch (InstantiationException e) {
            // Both reflective failures are rethrown unchecked, with the original exception kept as
            // the cause.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isIgnored(){
        return generated;
    }

    public SubscriberMethod createDefaultSubscriberMethod(String methodName, Class<?> eventType) {
        // The default subscription delivers on the posting thread, with priority 0 and not sticky.
        return buildSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return buildSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }

    public SubscriberMethod buildSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        try {
            // getDeclaredMethod finds only methods declared on this class, not inherited ones, and
            // the parameter type must equal eventType exactly. Any miss becomes an
            // EventBusException that names the class.
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass +
                    ". Maybe a missing ProGuard rule?", e);
        }
    }
}
