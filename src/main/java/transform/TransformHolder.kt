package transform

/** Holds the offset animation of a transformed element. */
class TransformHolder(val animation: OffsetAnimation)

/** The x and y states of an offset animation. */
class OffsetAnimation(val xState: Any, val yState: Any)
