/*
 * One bind call pairs a loader with the renderer and its slot info.
 */
package unnamed;

/** A loader whose ad a plugin renderer gives: it is bound to the renderer and the slot it reports to. */
public interface AdViewContract {
    void bind(AdRenderer2 renderer, AdSlotInfo slot);
}
