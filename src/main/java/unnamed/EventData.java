/*
 * A plain record with three public string fields added to ReportRecord, each null until set.
 */
package unnamed;

/** An event SdkHostImpl hands to the ad SDK's reporter: its category, action and label. */
public class EventData extends ReportRecord {
    public String category;
    public String action;
    public String label;
}
