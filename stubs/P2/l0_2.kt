// Stands in for Compose foundation's internal TextFieldSelectionManager: c copies the selection (its
// copy action is given by the owner).
package P2

class l0_2(private val copy: () -> Unit) {
    fun c() = copy()
}
