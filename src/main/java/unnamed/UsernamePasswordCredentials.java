/*
 * Supplies a fixed user name and password to credential requests without prompting the user.
 * isSupported fills each requested item according to its type and throws for any item it cannot
 * fill. canHandle accepts only the two default item types. clear zeroes the held password array
 * and drops both values.
 */
package unnamed;

import java.util.Arrays;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class UsernamePasswordCredentials extends CredentialProvider {
    private String username;
    private char[] password;

    /**
     * Creates credentials from a user name and a password.
     */
    public UsernamePasswordCredentials(String username, String password) {
        // A null password throws NullPointerException here, because toCharArray is called on it.
        this(username, password.toCharArray());
    }

    public UsernamePasswordCredentials(String username, char[] password) {
        this.username = username;
        // The array is kept by reference, so clear also zeroes the caller's array, and any later
        // change the caller makes to that array shows up here.
        this.password = password;
    }

    @Override
    public boolean isSupported(URIish uri, ConfigItem... items) throws UnsupportedCredentialItem {
        for (ConfigItem i : items) {
            if (i instanceof ConfigItem.DefaultStringItem) {
                ConfigItem.DefaultStringItem u = (ConfigItem.DefaultStringItem) i;
                u.setValue(username);
                continue;
            }
            if (i instanceof ConfigItem.DefaultCharSecretItem) {
                ConfigItem.DefaultCharSecretItem s = (ConfigItem.DefaultCharSecretItem) i;
                s.copyChars(password);
                continue;
            }
            if (i instanceof ConfigItem.StringItem) {
                ConfigItem.StringItem s = (ConfigItem.StringItem) i;
                // A StringItem with any other key falls through to the exception below.
                if (s.getKey().equals("Password: ")) {
                    s.setValue(new String(password));
                    continue;
                }
            }
            throw new UnsupportedCredentialItem(uri, i.getClass().getName()
                    + ":" + i.getKey());
        }
        // Reached only when every item was filled; an empty item list returns true immediately.
        return true;
    }

    @Override
    public boolean canHandle(ConfigItem... items) {
        // A StringItem makes this return false, even though isSupported can fill one keyed
        // "Password: ".
        for (ConfigItem i : items)
            if (!(i instanceof ConfigItem.DefaultStringItem)
                    && !(i instanceof ConfigItem.DefaultCharSecretItem))
                return false;
        return true;
    }

    public void clear() {
        username = null;
        if (password != null) {
            // The characters are zeroed before the reference is dropped, so the password does not
            // remain in the array.
            Arrays.fill(password, (char) 0);
            password = null;
        }
    }

    @Override
    public boolean isInteractive() {
        return false;
    }
}
