/*
 * Contract for an object that has an int id and can be attached to a TaskHandle.
 */
package unnamed;

public interface TaskIdentity {
    void attach(TaskHandle taskHandle);

    int getId();
}
