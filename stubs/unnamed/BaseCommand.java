// Stand-in for vivo push's base of the commands it receives (a command, Event2); the vivo push SDK is not served.
package unnamed;

public abstract class BaseCommand extends Event2 {
    public BaseCommand(int command) {
        super(command);
    }
}
