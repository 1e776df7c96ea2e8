package reports

/** Sending the reports at crash time, through [controller]. */
class ReportJob(@JvmField val controller: ReportController)
