/*
 * One call per channel name returns that channel's AdChannelListener.
 */
package unnamed;

/** Makes the loader pool (an AdChannelListener) for one ad network's channel. */
public interface AdSelectorFactory {
    AdChannelListener createResult(String channel);
}
