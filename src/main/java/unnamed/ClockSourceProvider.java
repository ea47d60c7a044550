package unnamed;

/** Source of increasing timestamps, as MonotonicClock provides them. */
public interface ClockSourceProvider {
    ClockSource startTimer();
}
