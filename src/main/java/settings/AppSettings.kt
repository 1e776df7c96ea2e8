package settings

/** The settings the crash reporter fetched for the app. */
class AppSettings(@JvmField val sendReports: Boolean = true)
