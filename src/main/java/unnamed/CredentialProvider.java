package unnamed;

import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

/**
 * Abstract helper to acquire credentials.
 */
public abstract class CredentialProvider {
	private static volatile CredentialProvider defaultProvider;

	/**
	 * @return the default credentials provider, or null if none has been set.
	 */
	static public CredentialProvider getDefault() {
		return defaultProvider;
	}

	/**
	 * Utility function for determining if an array of ConfigItems contains a null entry.
	 * @param items
	 *
	 * @return boolean True if items contains at least one null, False otherwise
	 */
	static public boolean hasNullItem(ConfigItem... items){
		for (ConfigItem item : items){
			if (item == null){
				return true;
			}
		}

		return false;
	}

	/**
	 * Set the default credentials provider.
	 *
	 * @param cp
	 *            the provider.
	 */
	static public void setDefault(CredentialProvider cp) {
		defaultProvider = cp;
	}

	/**
	 * Determine whether or not the CredentialProvider is interactive.
	 */
	public abstract boolean isInteractive();

	/**
	 * Converts the list to an array and delegates to
	 * {@link #isSupported(URIish, ConfigItem...)}.
	 *
	 * @param uri
	 *            the URI that needs the items
	 * @param items
	 *            the items the caller requires
	 * @throws UnsupportedCredentialItem
	 *             if an item could not be supplied by this provider
	 */
	public boolean isSupported(URIish uri, List<ConfigItem> items) throws UnsupportedCredentialItem{
		return isSupported(uri, items.toArray(new ConfigItem[0]));
	}

	/**
	 * Determine whether or not this CredentialProvider supports a given
	 * set of ConfigItems for the supplied URI.
	 *
	 * @param uri
	 *            the URI that needs the items
	 * @param items
	 *            the items the caller requires
	 * @throws UnsupportedCredentialItem
	 *             if an item could not be supplied by this provider
	 */
	public abstract boolean isSupported(URIish uri, ConfigItem... items)
			throws UnsupportedCredentialItem;

	/**
	 * Determine whether or not this CredentialProvider can handle a given
	 * set of ConfigItems.
	 *
	 * @param items
	 *            the items the caller requires
	 */
	public abstract boolean canHandle(ConfigItem... items);

	/**
	 * Reset any internal state for the given URI.
	 * <p>
	 * The default implementation does nothing.
	 * </p>
	 *
	 * @param uri
	 *            the URI for which the state should be cleared.
	 */
	public void reset(URIish uri) {
		// ignore
	}
}
