// Stands in for the Compose runtime snapshots-package class that kind 10 of app.util2.SharedHelper
// builds with capacity 12 (no member of SharedHelper reads it, so only its construction is known).
package K9

class F(@JvmField val capacity: Int)
