/*
 * Creates the accelerometer sampler early from the held app context, which must already be set.
 */
package app.security.probe;

/** Starts the accelerometer sampler the sensor handler reads. */
final class ProbeSetup {
    private ProbeSetup() {}

    static void init() {
        AccelSampler.getInstance(AppContextHolder.getInstance().getAppContext());
    }
}
