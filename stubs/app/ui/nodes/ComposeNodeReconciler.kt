// Stands in for Compose UI's argument check in AndroidComposeView.startDrag (Compose's Android
// artifact, Google's Maven only): the drag's transfer data must be given.
package app.ui.nodes

object ComposeNodeReconciler {
    @JvmStatic
    fun checkArgument(transferData: Any?) {
        requireNotNull(transferData) { "startDrag needs its transfer data" }
    }
}
