package unnamed;

/** The reward an ad listener is told of when a rewarded ad pays out. */
public class RewardEvent {
}
