/*
 * Pairs a LaTeX string with a text color; construction forces the synchronized lazy layout to fix
 * pixel width and height, both 0 when the layout is null, while equality and hashing use only the
 * string and color.
 */
package app.chat.ui2

import app.common.LazyValue
import graphics.ColorUtils
import app.lambdas.IndexedFunction
import app.latex.VoiceOption
import app.util.LazyFactory

class LatexIcon(
	val latex: String,
	val textColor: Long
) {
	val layout: LazyValue = LazyFactory.createSynchronizedLazy(IndexedFunction(12, this))

	// Pixel size of the laid-out formula: box size times scale, rounded up, plus the insets.
	val width: Int = (layout.value as VoiceOption?)?.let { drawable ->
		(drawable.box.width * drawable.scale + 0.99 + drawable.insets.left + drawable.insets.right).toInt()
	} ?: 0

	/**
	 * Ascent and descent are truncated separately, each scaled plus 0.99 and its inset; e.g.
	 * height 10, depth 3, scale 1.5 and no insets give 15.99→15 plus 5.49→5, so 20.
	 */
	val height: Int = (layout.value as VoiceOption?)?.let { drawable ->
		val box = drawable.box
		val ascent = box.height * drawable.scale + 0.99 + drawable.insets.top
		val descent = box.depth * drawable.scale + 0.99 + drawable.insets.bottom
		ascent.toInt() + descent.toInt()
	} ?: 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LatexIcon) return false

		if (this.latex != other.latex) return false
		if (!ColorUtils.colorEquals(this.textColor, other.textColor)) return false

		return true
	}

	override fun hashCode(): Int = this.latex.hashCode() * 31 +
			this.textColor.hashCode()

	override fun toString(): String =
		"LatexIcon(latex=${this.latex}, textColor=${ColorUtils.colorToString(this.textColor)})"
}
