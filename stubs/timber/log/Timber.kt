// Stand-in for Timber (com.jakewharton.timber, an Android library not usable here): the members called.
// No tree is ever planted, so nothing is logged.
package timber.log

object Timber {
    @JvmStatic
    fun treeCount(): Int = 0

    @JvmStatic
    fun w(t: Throwable?, message: String) {}
}
