package app.jobs

/** A callback to the selection state: 0 a handle was released. */
internal class OwnerCallback(private val owner: ConfigGroup, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.updateHandleDragging(null, geometry.Position.UNSPECIFIED)
            else -> Unit
        }
    }
}
