package platform

/** Keys of the platform values a node reads through node.NodeLocals. */
object PlatformLocals {
    @JvmField val windowInfo: Any = "windowInfo"
}
