package app.layout.node

/** Where a measured child's packed size (width high, height low) is kept. */
class LayoutTarget {
    var size: Long = 0L
}
