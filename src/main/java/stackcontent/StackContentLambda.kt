package stackcontent

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.LoginComponent
import app.login.LoginComposable
import app.billing.SuperGrokWithUpgradeComponent
import app.billing.SuperGrokWithUpgradeComponentContent
import app.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent
import app.grok.homeandhistory.HomeAndHistoryPager
import app.grok.voice.VoiceModeChild
import app.grok.voice.VoiceScreen
import app.upload2.ImageFeedComponent
import androidx.compose.runtime.Composable
import ai.x.grok.R
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.internal.ComposableLambda
import com.arkivanov.decompose.Child

/**
 * Draws one child of a child stack, chosen by kind. Kind 9 (the root stack): the login child's
 * screen (LoginComposable kind 0) inside the scaffold padding; a child with no screen in the
 * build draws nothing. The upgrade child: its screen (SuperGrokWithUpgradeComponentContent) with a
 * Close button (its dismiss). The
 * home-and-history child: its pager (HomeAndHistoryPager). Voice mode: the voice screen, whose back
 * closes it. The image feed: its screen (ImageFeedScreen).
 */
class StackContentLambda(
    private val kind: Int,
    private val themeSettings: Any?,
    private val padding: Any?,
) : Function3<Child.Created<*, *>, Composer, Int, Unit> {
    override fun invoke(child: Child.Created<*, *>, composer: Composer, changed: Int) {
        val modifier = Modifier.padding(padding as PaddingValues)
        when (val instance = child.instance) {
            is LoginComponent -> LoginComposable(0, 0, 0, instance, modifier).invoke(composer, 0)
            is SuperGrokWithUpgradeComponent ->
                (superGrokContent as ComposableLambda).invoke(instance, modifier, composer, 0)
            is DefaultGrokHomeAndHistoryPagerComponent ->
                (pagerContent as ComposableLambda).invoke(instance, modifier, composer, 0)
            is VoiceModeChild -> (voiceContent as ComposableLambda).invoke(instance, modifier, composer, 0)
            is ImageFeedComponent -> (imageFeedContent as ComposableLambda).invoke(instance, modifier, composer, 0)
            else -> Unit
        }
    }
}

private val superGrokContent: @Composable (SuperGrokWithUpgradeComponent, Modifier) -> Unit =
    { component, modifier ->
        // The first commit shows the screen as a sheet dismissed by a swipe; here a Close button dismisses it.
        Box(modifier) {
            SuperGrokWithUpgradeComponentContent(component, Modifier)
            TextButton(component::dismiss, Modifier.align(Alignment.TopEnd)) { Text(stringResource(R.string.close)) }
        }
    }

private val pagerContent: @Composable (DefaultGrokHomeAndHistoryPagerComponent, Modifier) -> Unit =
    { component, modifier -> HomeAndHistoryPager(component, modifier) }

private val voiceContent: @Composable (VoiceModeChild, Modifier) -> Unit =
    { child, modifier -> VoiceScreen(child.controller, modifier, onBackPressed = child::close) }

private val imageFeedContent: @Composable (ImageFeedComponent, Modifier) -> Unit =
    { feed, modifier -> ImageFeedScreen(feed, modifier) }
