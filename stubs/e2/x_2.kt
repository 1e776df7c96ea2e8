// Stands in for the androidx.collection container that kind 10 of app.util2.SharedHelper builds with
// capacity 16 (no member of SharedHelper reads it, so only its construction is known).
package e2

class x_2(@JvmField val capacity: Int)
