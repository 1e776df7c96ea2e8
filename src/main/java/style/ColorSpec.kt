package style

/** A colour (its packed Color value) that a composable colour lambda returns boxed. */
class ColorSpec(@JvmField val color: Long)
