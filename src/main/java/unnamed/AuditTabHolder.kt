package unnamed

/** What an [AuditTab] creates for one tab of the audit page. */
abstract class AuditTabHolder
