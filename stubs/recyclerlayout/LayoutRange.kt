// Stands in for RecyclerView's ViewBoundsCheck.BoundFlags (androidx.recyclerview, Google's Maven only):
// which relations of a child's edges to the parent's edges are accepted.
package recyclerlayout

class LayoutRange {
    var flags = 0
    var parentStart = 0
    var parentEnd = 0
    var childStart = 0
    var childEnd = 0

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4

    /** Each 4-bit group of flags lists the accepted relations (1 greater, 2 equal, 4 less) of one edge pair. */
    fun boundsMatch(): Boolean {
        if (!matches(0, childStart, parentStart)) return false
        if (!matches(4, childStart, parentEnd)) return false
        if (!matches(8, childEnd, parentStart)) return false
        return matches(12, childEnd, parentEnd)
    }

    private fun matches(shift: Int, x: Int, y: Int): Boolean =
        flags and (7 shl shift) == 0 || flags and (compare(x, y) shl shift) != 0
}
