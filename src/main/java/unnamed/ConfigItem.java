package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.util.Arrays;

public abstract class ConfigItem {
    private final String key;
    private final boolean enabled;

    public ConfigItem(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getKey() {
        return this.key;
    }

    // Resets the held value.
    public abstract void wipe();

    public static class CharSecretItem extends ConfigItem {
        private char[] chars;

        public CharSecretItem(String key, boolean enabled) {
            super(key, enabled);
        }

        @Override
        public void wipe() {
            // Overwrite the characters before dropping the reference.
            if (this.chars != null) {
                Arrays.fill(this.chars, '\u0000');
                this.chars = null;
            }

        }

        public void setChars(char[] chars) {
            this.wipe();
            this.chars = chars;
        }

        public char[] getChars() {
            return this.chars;
        }

        public void copyChars(char[] chars) {
            this.wipe();
            if (chars != null) {
                this.chars = new char[chars.length];
                System.arraycopy(chars, 0, this.chars, 0, chars.length);
            }

        }
    }

    public static class ReadOnlyItem extends ConfigItem {
        public ReadOnlyItem(String key) {
            super(key, false);
        }

        @Override
        public void wipe() {
        }
    }

    public static class DefaultCharSecretItem extends CharSecretItem {
        public DefaultCharSecretItem() {
            super(JGitText.get().credentialPassword, true);
        }

        public DefaultCharSecretItem(String name) {
            super(name, true);
        }
    }

    public static class StringItem extends ConfigItem {
        private String value;

        public StringItem(String key, boolean enabled) {
            super(key, enabled);
        }

        @Override
        public void wipe() {
            this.value = null;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class DefaultStringItem extends StringItem {
        public DefaultStringItem() {
            super(JGitText.get().credentialUsername, false);
        }
    }

    public static class BooleanItem extends ConfigItem {
        private boolean flag;

        public BooleanItem(String key) {
            super(key, false);
        }

        @Override
        public void wipe() {
            this.flag = false;
        }

        public boolean getFlag() {
            return this.flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
