// Stands in for the laid-out formula (the icon) of the Android LaTeX renderer the app bundles (a port
// of JLaTeXMath, not served here), built on desktop JLaTeXMath from Maven Central: the formula's box,
// the scale (text size in pixels) it is drawn at, its insets and its colour.
package app.latex

import java.awt.Insets
import org.scilab.forge.jlatexmath.Box
import org.scilab.forge.jlatexmath.TeXConstants
import org.scilab.forge.jlatexmath.TeXFormula

class VoiceOption(latex: String, val scale: Float, val color: Long) {
    private val icon = TeXFormula(latex).createTeXIcon(TeXConstants.STYLE_DISPLAY, scale)

    val box: Box get() = icon.box
    val insets: Insets get() = icon.insets
}
