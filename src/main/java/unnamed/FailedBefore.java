package unnamed;

/** Thrown when a before-class method fails, so the test is skipped (JUnit's own is package-private). */
public class FailedBefore extends Exception {
}
