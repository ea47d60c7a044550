/*
 * Wraps one immutable string. getValue and getRawValue both return it unchanged, and toString
 * wraps it in two fixed strings and appends Object's default description.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder {
    private final String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        try {
            return value;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723731L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    @NonNull
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        try {
            // Object's toString gives the class name, an at sign and the hex identity hash, which
            // makes each instance's text distinct.
            String superString = super.toString();
            return CipherUtil2.decrypt("") + value + CipherUtil2.decrypt("")
                    + superString;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723731L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    public String getRawValue() {
        long start = System.currentTimeMillis();
        try {
            return value;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548723731L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }
}
