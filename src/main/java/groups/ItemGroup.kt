package groups

import sources.ItemSource

/** A source whose items are held together in [holder]. */
class ItemGroup(@JvmField val holder: Holder) : ItemSource {
    class Holder(@JvmField val elements: List<Any?>)
}
