package selection

/** How a press ended while it was watched: lifted, taken by another handler, dragged past slop, or still held. */
enum class PressResult {
    Up,
    Cancel,
    Drag,
    Timeout,
}
