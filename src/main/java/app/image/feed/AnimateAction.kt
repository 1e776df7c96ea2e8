/*
 * An image action that carries an optional result mode for animation.
 */
package app.image.feed

import app.analytics2.ResultData

data class AnimateAction(val mode:ResultData?): ImageAction {
    override fun toString(): String = "Animate(mode=$mode)"
}
