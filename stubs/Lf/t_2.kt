// Stands in for kotlinx-serialization-json's JsonElementMarker (internal to the library, so not
// reachable from here): b is its isUnmarkedNull flag, which readIfAbsent sets.
package Lf

class t_2 {
    @JvmField
    var b: Boolean = false
}
