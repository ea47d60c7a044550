package unnamed;

/** The value a SlotState holds. */
public interface Payload {
}
