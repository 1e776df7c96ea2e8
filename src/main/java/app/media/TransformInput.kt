package app.media

/** An element's transform input: its horizontal and vertical offsets, each a [app.compose.FloatProvider]. */
class TransformInput(val transform: Offsets) {
    class Offsets(val horizontal: Any, val vertical: Any)
}
