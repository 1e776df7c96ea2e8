package app.sharedui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dorvotra.ShareController
import app.theme.SharedElementScope
import runtime.call
import screen.ShareContent

/**
 * The shared-conversation screen as its compiled callers call it (app.dorvotra.DorvoTraPreview:
 * scope, controller, a modifier that may be null, the composer and change flags): the same
 * screen as [ShareContent], which takes the same scope and controller; a null modifier is the
 * empty one.
 */
fun DorvoTraContent(scope: SharedElementScope, controller: ShareController, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.call { ShareContent(scope, controller, modifier ?: Modifier) }
