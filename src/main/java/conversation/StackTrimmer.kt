/*
 * Returns De.r_2.m0 applied to 1 and the list when the list has at least two entries; otherwise
 * returns the input unchanged.
 */
package conversation

object StackTrimmer : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // A null or non-list input makes this cast throw.
        val safeList = input as List<*>
        // Only trims while more than one entry is left
        val listToTrim = if (safeList.size > 1) safeList else null
        if (listToTrim != null) {
            return listToTrim.dropLast(1)
        }
        return input
    }
}
