package unnamed;

/**
 * Pairs a target object with a SubscriberMethod. Two subscriptions are equal when they share the
 * same target instance and equal topics. The hash adds the target's hash to the hash of the
 * topic's methodString.
 */
public final class Subscription {

    public final Object target;
    public final SubscriberMethod topic;
    /**
     * Whether this subscription is still active; starts as true.
     */
    public volatile boolean active;

    public Subscription(Object target, SubscriberMethod topic) {
        this.target = target;
        this.topic = topic;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Subscription) {
            Subscription otherSubscription = (Subscription) other;
            // Targets are compared with ==, so two distinct target objects that are equal() still
            // make different subscriptions.
            return target == otherSubscription.target
                    && topic.equals(otherSubscription.topic);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return target.hashCode() + topic.methodString.hashCode();
    }
}
