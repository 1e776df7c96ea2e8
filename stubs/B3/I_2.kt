// Stands in for a Compose foundation modifier node with a visibility flag (Z) that its owner toggles.
package B3

open class I_2 {
    @JvmField
    var Z: Boolean = false
}
