package unnamed;

/** The same one-value result callback, under the name the ad loaders use for their ready flag. */
public interface BooleanProducer<T> extends ResultCallback11<T> {
}
