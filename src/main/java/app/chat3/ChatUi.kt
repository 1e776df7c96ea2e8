@file:JvmName("ChatUiStrings")

package app.chat3

import androidx.annotation.StringRes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** A string resource read through the composer's LocalContext (stringResource for Java callers, as ChatUiKt.getStringRes). */
@OptIn(InternalComposeApi::class)
fun getStringRes(composer: Composer, @StringRes id: Int): String =
    composer.consume(LocalContext).resources.getString(id)
