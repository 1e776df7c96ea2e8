package textinput

import buffers.TextSnapshot
import node.OffsetTracker

/** A text after a transform, with the offset changes the transform made. */
class TransformedText(@JvmField val snapshot: TextSnapshot, @JvmField val changes: OffsetTracker)
