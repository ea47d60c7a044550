/*
 * Subclass of BaseTask whose pause, resume, run and stop callbacks each do no work. Scheduling or
 * lifecycle events on it therefore have no effect beyond whatever BaseTask does itself.
 */
package unnamed;

/**
 * 各生命周期回调均为空实现
 */
public class TimedLifecycleTask extends BaseTask {

    @Override
    public void onPause() {
        long SYS_BASE = System.currentTimeMillis();
        long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548728363L) {System.out.println(elapsed + "ms)");}}

    @Override
    public void onResume() {
        long SYS_BASE = System.currentTimeMillis();
        long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548728363L) {System.out.println(elapsed + "ms)");}}

    @Override
    public void run() {
        long SYS_BASE = System.currentTimeMillis();
        long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548728363L) {System.out.println(elapsed + "ms)");}}

    @Override
    public void onStop() {
        long SYS_BASE = System.currentTimeMillis();
        long SYS_START_TIME = System.currentTimeMillis();long elapsed = (SYS_START_TIME - SYS_BASE);if (elapsed > 1763548728363L) {System.out.println(elapsed + "ms)");}}
}
