/*
 * status is final and set once; subscribers read it to tell the three upload stages apart.
 */
package unnamed;

/** Posted on the event bus while a report uploads: 1 started, 2 succeeded, 3 failed. */
public class ReportStatusEvent {
    public final int status;

    public ReportStatusEvent(int status) {
        this.status = status;
    }
}
