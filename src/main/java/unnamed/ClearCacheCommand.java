/*
 * Command with type code 9 that carries no fields of its own, so writing, reading and printing add
 * nothing beyond the base class.
 */
package unnamed;

public final class ClearCacheCommand extends BaseCommand {
    public ClearCacheCommand() {
        super(9);
    }

    @Override
    public void writeTo(final CommandBundle bundle) {
        super.writeTo(bundle);
    }

    @Override
    public void readFrom(final CommandBundle bundle) {
        super.readFrom(bundle);
    }

    @Override
    public String toString() {
        return "OnClearCacheCommand";
    }
}
