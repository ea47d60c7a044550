/*
 * Stores two integer dispatch settings in a BaseCommand and copies them to and from a
 * CommandBundle after the base class handles its own fields.
 */
package unnamed;

public final class DispatchConfig extends BaseCommand {

    /**
     * Stays -1 until readFrom runs, and readFrom stores 1, not -1, when the bundle lacks the key.
     */
    private int dispatchEnvironment = -1;

    private int dispatchArea = -1;

    public DispatchConfig() {
        super(2016);
    }

    public final int getDispatchEnvironment() {
        return dispatchEnvironment;
    }

    public final int getDispatchArea() {
        return dispatchArea;
    }

    @Override
    public final void readFrom(CommandBundle bundle) {
        super.readFrom(bundle);
        dispatchEnvironment =  bundle.getInt("key_dispatch_environment", 1);
        dispatchArea = bundle.getInt("key_dispatch_area", 1);
    }

    @Override
    public final void writeTo(CommandBundle bundle) {
        super.writeTo(bundle);
        bundle.putInt("key_dispatch_environment", dispatchEnvironment);
        bundle.putInt("key_dispatch_area", dispatchArea);
    }
}
