package unnamed;

/** Extra data a {@link ConfigBean} entry may carry. */
public class PayloadInfo {
}
