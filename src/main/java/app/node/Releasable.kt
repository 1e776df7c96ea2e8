/*
 * A fun interface, so a lambda can implement its one release.
 */
package app.node

fun interface Releasable {
    fun release()
}
