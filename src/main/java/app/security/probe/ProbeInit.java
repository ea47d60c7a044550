/*
 * Sets ProbeBridge.status to 1, the flag meaning setup has run.
 */
package app.security.probe;

/** Marks the bridge set up once the handlers are registered. */
final class ProbeInit {
    private ProbeInit() {}

    static void run() {
        ProbeBridge.status = 1;
    }
}
