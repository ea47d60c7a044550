// Stand-in for vivo push's base of the tasks a command starts (IntentBridge hands one out); the vivo push SDK is
// not served. Only the type is used so far.
package unnamed;

public abstract class BaseAction {
}
