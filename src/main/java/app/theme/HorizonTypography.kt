package app.theme

import androidx.compose.ui.text.TextStyle

/** The app's text styles of one theme mode (the members read so far). */
class HorizonTypography @JvmOverloads constructor(
    @JvmField val body: TextStyle,
    @JvmField val subtext1: TextStyle = body,
    @JvmField val headline2: TextStyle = body,
    @JvmField val bodySmall: TextStyle = body,
    @JvmField val bodyMedium: TextStyle = body,
    @JvmField val titleMedium: TextStyle = body,
    /** A section's heading, the line under a title, and a small label. */
    @JvmField val headline: TextStyle = titleMedium,
    @JvmField val subtitle: TextStyle = bodyMedium,
    @JvmField val label: TextStyle = bodySmall,
) {
    /** The body text colour (packed Color), for Java callers. */
    fun bodyColor(): Long = body.color.value.toLong()

    /** The first subtext style's colour (packed Color), for Java callers. */
    fun subtext1Color(): Long = subtext1.color.value.toLong()

    /** The second headline style's colour (packed Color), for Java callers. */
    fun headline2Color(): Long = headline2.color.value.toLong()

    /** The fourth title style (the gallery permission dialog's title): the body style so far. */
    @JvmField val title4: TextStyle = body

    /** The body style, under the name the MFA list's no-options line reads (app.chat.list.HistorySectionContent kind 2). */
    val textStyle: TextStyle get() = body

    /** A dialog's title: the medium title style. */
    val title: TextStyle get() = titleMedium

    /** A sheet's title (the task view's): the medium title style. */
    val titleStyle: TextStyle get() = titleMedium
}
