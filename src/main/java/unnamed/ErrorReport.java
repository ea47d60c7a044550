/*
 * A plain record: two public mutable fields added to ReportRecord, both null until set.
 */
package unnamed;

/** Reported when a config request fails: which request and its message. */
public class ErrorReport extends ReportRecord {
    public String type;
    public String message;
}
