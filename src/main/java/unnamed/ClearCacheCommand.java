package unnamed;

public final class ClearCacheCommand extends BaseCommand {
    public ClearCacheCommand() {
        super(9);
    }

    @Override
    public void execute(final CommandBundle bundle) {
        super.execute(bundle);
    }

    @Override
    public void undo(final CommandBundle bundle) {
        super.undo(bundle);
    }

    @Override
    public String toString() {
        return "OnClearCacheCommand";
    }
}
