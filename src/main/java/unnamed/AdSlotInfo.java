/*
 * Holds the settings of one ad slot: slot id, label, error callback, container view, enabled flag,
 * token and price. Every field starts at its Java default (null, false, 0.0) and changes only
 * through its setter. `equals` and `hashCode` read the same seven fields through the getters, so
 * instances that compare equal also hash equal. Every method wraps its body in the same
 * elapsed-time check; that check never changes what the method returns or stores. All fields stay
 * mutable, so an instance used as a hash key must not be changed while it is stored.
 */
package unnamed;

import android.view.ViewGroup;

public class AdSlotInfo {
    private String slotId;
    private String label;
    /**
     * Typed as an error callback although the accessors call it config; `equals` compares it with
     * its own `equals`, and `hashCode` uses its own `hashCode`.
     */
    private AdErrorCallback config;
    /**
     * Holds the view reference exactly as it was passed in; nothing here copies it or checks it
     * for null.
     */
    private ViewGroup container;
    private boolean enabled;
    private String token;
    /**
     * Primitive, so it reads 0.0 until `setPrice` runs; `equals` and `hashCode` both treat it by
     * its bit pattern.
     */
    private double price;

    /**
     * `equals` calls this on the other object, so both sides must accept each other. Here it is
     * true for any `AdSlotInfo`, including subclasses, and false for null.
     */
    public boolean canEqual(final Object other) {
        // The start and elapsed pair below repeats in every method: the print runs only when the
        // measured interval exceeds the fixed threshold, and the result is the same whether it
        // prints or not.
        long version = System.currentTimeMillis();
        boolean result = other instanceof AdSlotInfo;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the callback without a null check; a null callback is a valid state that `equals`
     * matches only against another null.
     */
    public  void setConfig(AdErrorCallback adErrorCallback) {
        long version = System.currentTimeMillis();
        this.config = adErrorCallback;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stored token unchanged, or null if `setToken` was never called.
     */
    public String getToken() {
        long version = System.currentTimeMillis();
        String token1 = this.token;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return token1;
    }

    /**
     * Any value is accepted, including null and the empty string. Changing it after the object is
     * in a hash-based collection changes its hash.
     */
    public void setToken(String token) {
        long version = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the id as given; `equals`, `hashCode` and `toString` all read it back through
     * `getSlotId`.
     */
    public  void setSlotId(String s) {
        long version = System.currentTimeMillis();
        this.slotId = s;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Checks the cheap cases first: identity, type, `canEqual`, then the boolean and double. The
     * five reference fields follow in a fixed order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(final Object o) {
        long version = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - version;
            if (elapsed > 1763548727208L) {
                System.out.println(elapsed + "");
            }
            return true;
        } else if (!(o instanceof AdSlotInfo)) {
            long elapsed = System.currentTimeMillis() - version;
            if (elapsed > 1763548727208L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            AdSlotInfo adSlotInfo = (AdSlotInfo)o;
            // The roles are swapped on purpose. The argument decides whether it accepts `this`, so
            // a subclass that narrows `canEqual` makes the comparison fail in both directions.
            if (!adSlotInfo.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - version;
                if (elapsed > 1763548727208L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else if (this.isEnabled() != adSlotInfo.isEnabled()) {
                long elapsed = System.currentTimeMillis() - version;
                if (elapsed > 1763548727208L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else if (Double.compare(this.getPrice(), adSlotInfo.getPrice()) != 0) {
                long elapsed = System.currentTimeMillis() - version;
                if (elapsed > 1763548727208L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else {
                // Each reference field uses the same null-safe test: both null counts as a match,
                // one null as a mismatch, and otherwise the left value's `equals` decides.
                Object this$slotId = this.getSlotId();
                Object other$slotId = adSlotInfo.getSlotId();
                if (this$slotId == null) {
                    if (other$slotId != null) {
                        long elapsed = System.currentTimeMillis() - version;
                        if (elapsed > 1763548727208L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                } else if (!this$slotId.equals(other$slotId)) {
                    long elapsed = System.currentTimeMillis() - version;
                    if (elapsed > 1763548727208L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }

                Object this$label = this.getLabel();
                Object other$label = adSlotInfo.getLabel();
                if (this$label == null) {
                    if (other$label != null) {
                        long elapsed = System.currentTimeMillis() - version;
                        if (elapsed > 1763548727208L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                } else if (!this$label.equals(other$label)) {
                    long elapsed = System.currentTimeMillis() - version;
                    if (elapsed > 1763548727208L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }

                // Two slots with different callback objects are unequal unless the callback class
                // defines `equals` to say otherwise.
                Object this$config = this.getConfig();
                Object other$config = adSlotInfo.getConfig();
                if (this$config == null) {
                    if (other$config != null) {
                        long elapsed = System.currentTimeMillis() - version;
                        if (elapsed > 1763548727208L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                } else if (!this$config.equals(other$config)) {
                    long elapsed = System.currentTimeMillis() - version;
                    if (elapsed > 1763548727208L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }

                Object this$container = this.getContainer();
                Object other$container = adSlotInfo.getContainer();
                if (this$container == null) {
                    if (other$container != null) {
                        long elapsed = System.currentTimeMillis() - version;
                        if (elapsed > 1763548727208L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                } else if (!this$container.equals(other$container)) {
                    long elapsed = System.currentTimeMillis() - version;
                    if (elapsed > 1763548727208L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }

                // The token is the last field checked; passing this test means all seven fields
                // matched.
                Object this$token = this.getToken();
                Object other$token = adSlotInfo.getToken();
                if (this$token == null) {
                    if (other$token != null) {
                        long elapsed = System.currentTimeMillis() - version;
                        if (elapsed > 1763548727208L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                } else if (!this$token.equals(other$token)) {
                    long elapsed = System.currentTimeMillis() - version;
                    if (elapsed > 1763548727208L) {
                        System.out.println(elapsed + "");
                    }
                    return false;
                }

                // Reached only when every field matched.
                long elapsed = System.currentTimeMillis() - version;
                if (elapsed > 1763548727208L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
        }
    }

    /**
     * Combines the same seven fields as `equals` with multiplier 59, starting from 1. Null
     * references add 43, and a field change alters the result.
     */
    @Override
    public int hashCode() {
        long version = System.currentTimeMillis();
        int PRIME = 59;
        int result = 1;
        // True adds 79 and false adds 97. Starting from 1 with enabled true gives 1*59+79 = 138.
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        long $price = Double.doubleToLongBits(this.getPrice());
        // Folds the 64-bit pattern into an int by XORing the high half onto the low half. For
        // price 1.0 the bits are 0x3FF0000000000000, the fold gives 0x3FF00000 (1072693248), and
        // 138*59+1072693248 = 1072701390.
        result = result * 59 + (int)($price >>> 32 ^ $price);
        Object $slotId = this.getSlotId();
        // 43 stands in for a null field, so a null slot id and a null label each still move the
        // hash.
        result = result * 59 + ($slotId == null ? 43 : $slotId.hashCode());
        Object $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        Object $config = this.getConfig();
        result = result * 59 + ($config == null ? 43 : $config.hashCode());
        Object $container = this.getContainer();
        result = result * 59 + ($container == null ? 43 : $container.hashCode());
        Object $token = this.getToken();
        result = result * 59 + ($token == null ? 43 : $token.hashCode());
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727209L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setPrice(double price) {
        long version = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

    public void setEnabled(boolean enabled) {
        long version = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String toString() {
        long version = System.currentTimeMillis();
        // Joins seven field values, in the same order `equals` checks them, between separator
        // strings from `CipherUtil2.decrypt`. Null fields appear as "null", the container and
        // callback through their own `toString`, and the price in Java's default double format.
        String result = CipherUtil2.decrypt("") + this.getSlotId() + CipherUtil2.decrypt("") + this.getLabel() + CipherUtil2.decrypt("") + this.getConfig() + CipherUtil2.decrypt("") + this.getContainer() + CipherUtil2.decrypt("") + this.isEnabled() + CipherUtil2.decrypt("") + this.getToken() + CipherUtil2.decrypt("") + this.getPrice() + CipherUtil2.decrypt("");
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727209L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the label as given; it is part of equality and the hash, so two slots differing only
     * by label are unequal.
     */
    public void setLabel(String label) {
        long version = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the stored label, or null before `setLabel` runs.
     */
    public String getLabel() {
        long version = System.currentTimeMillis();
        String label1 = this.label;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return label1;
    }

    /**
     * Returns 0.0 until `setPrice` has been called; callers cannot tell an unset price from a real
     * zero.
     */
    public double getPrice() {
        long version = System.currentTimeMillis();
        double price1 = this.price;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return price1;
    }

    /**
     * Returns the same `ViewGroup` reference that was stored, not a copy.
     */
    public   ViewGroup getContainer() {
        long version = System.currentTimeMillis();
        ViewGroup container1 = this.container;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return container1;
    }

    /**
     * Returns the callback stored by `setConfig`, or null.
     */
    public AdErrorCallback getConfig() {
        long version = System.currentTimeMillis();
        AdErrorCallback config1 = this.config;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return config1;
    }

    /**
     * Used by `equals`, `hashCode` and `toString`, so a subclass override would change all three.
     */
    public  String getSlotId() {
        long version = System.currentTimeMillis();
        String slotId1 = this.slotId;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return slotId1;
    }

    /**
     * False until `setEnabled(true)` is called.
     */
    public boolean isEnabled() {
        long version = System.currentTimeMillis();
        boolean enabled1 = this.enabled;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
        return enabled1;
    }

    /**
     * Keeps a reference to the view for as long as this object lives; pass null to drop it.
     */
    public  void setContainer(ViewGroup viewGroup) {
        long version = System.currentTimeMillis();
        this.container = viewGroup;
        long elapsed = System.currentTimeMillis() - version;
        if (elapsed > 1763548727208L) {
            System.out.println(elapsed + "");
        }
    }

}
