/*
 * Answers credential requests from the NetRC entry for the request URI's host and never prompts
 * the user. install sets a new instance as the CredentialProvider default. isSupported returns
 * false when the host has no entry. Otherwise it fills items by type from the entry's login and
 * password and throws on any item it cannot fill. canHandle accepts only the two default item
 * types.
 */
package unnamed;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.NetRC;
import org.eclipse.jgit.transport.URIish;

/**
 * Credential provider that takes user name and password from a {@link NetRC}
 * file - never interacts with the user.
 * <p>
 * See {@link NetRC} for details.
 *
 * @see NetRC
 */
public class UsernamePasswordFromNetRc extends CredentialProvider {
    /**
     * Public and created in the constructor, so callers can swap in another NetRC after
     * construction.
     */
    public NetRC netRc;

    /** Install {@link UsernamePasswordFromNetRc} as default provider. */
    public static void install() {
        CredentialProvider.setDefault(new UsernamePasswordFromNetRc());
    }

    public UsernamePasswordFromNetRc() {
        netRc = new NetRC();
    }

    @Override
    public boolean isSupported(final URIish uri, final ConfigItem... items) throws UnsupportedCredentialItem {
        final NetRC.NetRCEntry entry = netRc.getEntry(uri.getHost());
        // When the host has no entry, no item is touched.
        if (entry == null) return false;

        for (ConfigItem item : items) {
            if (item instanceof ConfigItem.DefaultStringItem) {
                ((ConfigItem.DefaultStringItem) item).setValue(entry.login);
                continue;
            }
            if (item instanceof ConfigItem.DefaultCharSecretItem) {
                ((ConfigItem.DefaultCharSecretItem) item).copyChars(entry.password);
                continue;
            }
            // A StringItem keyed anything other than "Password: " falls through to the exception
            // below.
            if (item instanceof ConfigItem.StringItem && item.getKey().equals("Password: ")) {
                ((ConfigItem.StringItem) item).setValue(new String(entry.password));
                continue;
            }
            throw new UnsupportedCredentialItem(uri, item.getClass().getName() + ":" + item.getKey());
        }
        // Even after every item is filled, the result is the negation of hasNullItem over the same
        // items.
        return !hasNullItem(items);
    }

    @Override
    public boolean canHandle(final ConfigItem... items) {
        // An empty item list returns true, while any StringItem returns false.
        for (ConfigItem item : items)
            if (!(item instanceof ConfigItem.DefaultStringItem)
                    && !(item instanceof ConfigItem.DefaultCharSecretItem))
                return false;
        return true;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }
}
