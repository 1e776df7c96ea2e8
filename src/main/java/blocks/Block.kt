package blocks

import gallery.LocalGalleryState

/** A parsed block that a node list takes: one leaf, or a group of leaves. */
sealed interface Block

/** A block with no child blocks. */
interface LeafBlock : Block, LocalGalleryState

/** Leaves parsed together, which a node list adds one by one. */
class BlockGroup(@JvmField val items: List<LeafBlock>) : Block
