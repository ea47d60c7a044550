// Stand-in for vivo push's command base (a command with its number, written to and read from a CommandBundle);
// the vivo push SDK is not served. The base itself adds nothing to the bundle.
package unnamed;

public abstract class Event2 {
    private final int command;

    public Event2(int command) {
        this.command = command;
    }

    public void readFrom(CommandBundle bundle) {
    }

    public void writeTo(CommandBundle bundle) {
    }
}
