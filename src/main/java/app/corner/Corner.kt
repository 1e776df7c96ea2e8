package app.corner

/** A corner of a box, in this order: top start, top end, bottom start, bottom end. */
enum class Corner {
    TopStart,
    TopEnd,
    BottomStart,
    BottomEnd,
}
