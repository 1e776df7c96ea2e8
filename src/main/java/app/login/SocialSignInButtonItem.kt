/*
 * Draws one sign-in button as a lazy list item: kind picks the icon and label, and onClick and
 * enabled pass through unchanged to M1_2.j. The item is skipped when the list scope is unchanged
 * and the composer allows skipping.
 */
package app.login

import ai.x.grok.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import functions.Supplier as Callback
import app.icons.Icons
import app.res.Strings
import androidx.compose.ui.Modifier.Companion as ModifierRoot
import com.google.android.gms.internal.measurement.M1_2

class SocialSignInButtonItem(
    @JvmField val kind: Int,
    @JvmField val onClick: Callback,
    @JvmField val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val listItem = p0 as LazyItemScope
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // When the caller left bits 0x6 at zero, the composer is asked about the list scope,
        // recording 4 for changed or 2 for unchanged. Because 18 is 2 | 16, skipping also needs
        // bit 0x10 set and bit 0 clear.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(listItem)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Kind 0 uses the google icon and string, kind 1 the email ones, and every other kind
            // the x ones.
            val resource = when (kind) {
                0 -> Icons.google
                1 -> Icons.email
                else -> Icons.x
            }
            val text = when (kind) {
                0 -> Strings.resolve(composer, R.string.grok_continue_with_google)
                1 -> Strings.resolve(composer, R.string.grok_continue_with_email)
                else -> Strings.resolve(composer, R.string.grok_continue_with_x)
            }
            // animateItem belongs to LazyItemScope, so the modifier is built inside that scope to
            // animate the button as list items appear, move or disappear.
            val modifier = with(listItem) {
                ModifierRoot.fillMaxWidth(1.0f).padding(horizontal = 16.dp).animateItem()
            }
            M1_2.j(
                resource,
                text,
                onClick,
                modifier,
                null,
                enabled,
                composer,
                0,
                16,
            )
        }
        return Unit
    }
}
