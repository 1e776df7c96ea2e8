package bundles

/** Items collected for a list; [flags] as given. */
class ItemBundle(@JvmField val flags: Int) {
    @JvmField val entries: MutableList<Any?> = ArrayList()
}
