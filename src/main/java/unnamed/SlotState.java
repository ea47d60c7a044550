/*
 * Mutable slot holding an optional payload and a completion flag; reset clears both.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class SlotState {
    @Nullable
    public Payload value;
    public boolean completed;

    public void reset() {
        value = null;
        completed = false;
    }
}
