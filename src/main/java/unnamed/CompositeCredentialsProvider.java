/*
 * Chains credential providers and asks them in constructor order. A provider that can handle the
 * items and succeeds only ends the search once no item is left null; otherwise the next provider
 * gets a turn. The composite counts as interactive, or as able to handle items, if any member is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class CompositeCredentialsProvider extends CredentialProvider {
	private List<CredentialProvider> providers;

	public CompositeCredentialsProvider(CredentialProvider... providers) {
		this.providers = new ArrayList<>(Arrays.asList(providers));
	}

	@Override
	public boolean isSupported(URIish uri, ConfigItem... items)
			throws UnsupportedCredentialItem {
		// Order matters: a failing interactive provider stops the loop even when a later provider
		// could succeed. With no providers, every method returns false.
		for (CredentialProvider provider : providers) {
			if (provider.canHandle(items)) {
				if (!provider.isSupported(uri, items)) {
					if (provider.isInteractive()) {
						// An interactive provider that fails ends the search
						return false;
					} else {
						// Let's go to the next provider
						continue;
					}
				}

				// Only succeed when no item was left null
				if (!CredentialProvider.hasNullItem(items)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isInteractive() {
		Iterator<CredentialProvider> iterator = providers.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isInteractive())
				return true;
		}
		return false;
	}

	@Override
	public boolean canHandle(ConfigItem... items) {
		for (CredentialProvider provider : providers) {
			if (provider.canHandle(items)) {
				return true;
			}
		}
		return false;
	}}
