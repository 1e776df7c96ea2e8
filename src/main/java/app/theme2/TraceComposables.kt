package app.theme2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.alpha
import app.chat2.AgentMessage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeMode
import runtime.call

/** Theme look-ups for Java composables that hold their composer. */
object TraceComposables {
    /** The theme mode the system asks for (see [resolveThemeStyle]). */
    @JvmStatic
    fun resolveThemeStyle(composer: Composer): ThemeMode = composer.call { resolveThemeStyle() }

    /** A spinning progress ring [size] dp across, its stroke [strokeWidth] dp wide, in [color] (packed). */
    @JvmStatic
    fun ProgressBar(size: Float, strokeWidth: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.call { CircularProgressIndicator(modifier.size(size.dp), Color(color.toULong()), strokeWidth.dp) }

    /** A spinning progress ring [size] dp across in [color] (packed), with the default stroke. */
    @JvmStatic
    fun AnimatedProgressBar(size: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.call { CircularProgressIndicator(modifier.size(size.dp), Color(color.toULong())) }

    /**
     * One reasoning trace of [message]: its reasoning text when [expanded], drawn at [alpha], then
     * [trailing]; a click runs [onClick].
     */
    @JvmStatic
    fun ThoughtItem(message: AgentMessage, expanded: Boolean, modifier: Modifier?, alpha: Float, onClick: Function0<Unit>,
                    trailing: Function2<Composer, Int, Unit>?, composer: Composer, changed: Int, defaults: Int) = composer.call {
        Column((modifier ?: Modifier).clickable(onClick = onClick).alpha(alpha)) {
            val reasoning = message.reasoningMessage
            if (expanded && reasoning != null) {
                Text(reasoning)
            }
            @Suppress("UNCHECKED_CAST")
            (trailing as (@Composable () -> Unit)?)?.invoke()
        }
    }

    /** A section's [title] with [subtitle] under it, and [trailing] at the row's end. */
    @Composable
    fun SectionTitle(title: String, modifier: Modifier, subtitle: String, trailing: @Composable () -> Unit) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title)
                Text(subtitle)
            }
            trailing()
        }
    }
}
