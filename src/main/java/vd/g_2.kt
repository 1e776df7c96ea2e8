package vd

import app.ui.tile.ControlColors

/**
 * A button colour set that sets no colour: each is unspecified, so the button keeps its own
 * defaults. It is AbstractDecoder.colorsForStyle's colouring of style 1 (IconButtonStyle.Default),
 * read there as the singleton [a]; no file shows its colours (the other styles build theirs).
 */
class g_2 private constructor() : ControlColors() {
    companion object {
        @JvmField
        val a: g_2 = g_2()
    }
}
