package unnamed;

/** An event the ad SDK reports (AdSessionManager.reportObject sends its fields as JSON). */
public class ReportRecord {
}
