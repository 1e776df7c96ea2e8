/*
 * Supplies two composable bodies selected by kind, and value means something different in each.
 * Kind 0 renders a footnote: it fills a localized template, whose resource id is value, with two
 * link texts, styles the whole string in a dimmed overlay text color, and attaches clickable links
 * over the substituted texts. Any other kind draws a selected-tab indicator for the tab at index
 * value, using the tab row scope's positions and indicator spec. Both read overlay colors and
 * shapes from the current theme through the composer.
 */
package app.ui.animation

import ai.x.grok.R
import android.text.SpannableStringBuilder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabIndicatorModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ColorUtils
import app.compose2.ComposeUtils
import app.text.FontWeightStyle
import app.text.PhraseTemplate
import app.text.TextAlignment
import app.text.UiTextSupport
import app.ui.compose2.LinkListener
import app.ui.compose2.LinkStyles
import app.ui.compose2.StyledTextBuilder
import app.ui.compose2.TabRowScope
import app.ui.compose2.TextComposables
import app.ui.compose2.TextSpanStyle
import app.ui.compose2.UrlLink
import app.util.AppUtils
import app.util.BorderSupport
import app.util.ModifierLayers

class TermsTabContent(private val value: Int, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                var composer = o2 as Composer
                // The body text uses the overlay text color at 60% alpha, and links use it at 80%
                // with link weight. Both are recomputed on each run, so they follow the current
                // overlay.
                val linkColor = ColorUtils.withAlpha(0.6f, ComposeUtils.getCurrentOverlay(composer).textColor)
                val textStyle = TextSpanStyle(
                    linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                )
                val linkWeight = FontWeightStyle.LINK
                val activeLinkColor = ColorUtils.withAlpha(0.8f, ComposeUtils.getCurrentOverlay(composer).textColor)
                val linkStyle = TextSpanStyle(
                    activeLinkColor, 0L, linkWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530
                )
                val linkStyles = LinkStyles(linkStyle, null, null, 14)
                val context = composer.consume(LocalContext)
                val str = UiTextSupport.string(composer, R.string.x_ai_terms_link)
                composer.startReplaceGroup(5004770)
                val termsContextChanged = composer.changedInstance(context)
                // The listener is remembered in its own replace group and is rebuilt only on first
                // composition or when the Context instance changes. Remembered slots are
                // positional, so these calls must keep their order from run to run.
                var xTermsClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (termsContextChanged || xTermsClick === empty) {
                    xTermsClick = UrlClickListener(context, 0)
                    composer.updateRememberedValue(xTermsClick)
                }
                composer.endReplaceGroup()
                val xTermsLink = UrlLink(str, linkStyles, xTermsClick as LinkListener)
                val str3 = UiTextSupport.string(composer, R.string.x_ai_privacy_policy_link)
                composer.startReplaceGroup(5004770)
                val privacyContextChanged = composer.changedInstance(context)
                var xPrivacyClick = composer.rememberedValue()
                if (privacyContextChanged || xPrivacyClick === empty) {
                    xPrivacyClick = UrlClickListener(context, 1)
                    composer.updateRememberedValue(xPrivacyClick)
                }
                composer.endReplaceGroup()
                val xPrivacyLink = UrlLink(str3, linkStyles, xPrivacyClick as LinkListener)
                val str4 = UiTextSupport.string(composer, R.string.grok_terms_link)
                val grokUrl = UiTextSupport.string(composer, R.string.grok_privacy_policy_link)
                // Here value is a string resource id for the template that holds the terms_link
                // and privacy_policy_link placeholders.
                val termsText = UiTextSupport.string(composer, value)
                val template = PhraseTemplate(termsText)
                template.put("terms_link", str4)
                template.put("privacy_policy_link", grokUrl)
                val sequence = template.format()
                // format returns a SpannableStringBuilder, which is cast below to read its length.
                // The plain text is copied into the builder so the base style and the links can be
                // layered on by index.
                val plainText = sequence.toString()
                val builder = StyledTextBuilder()
                builder.append(plainText)
                builder.addStyle(textStyle, 0, (sequence as SpannableStringBuilder).length)
                // The link targets are attached where the substituted link texts appear.
                val termsStart = sequence.indexOf(str4)
                // Example: if str4 is found at index 30 and has length 5, the terms link is given
                // the range 30 to 35.
                builder.addLink(xTermsLink, termsStart, str4.length + termsStart)
                val privacyStart = sequence.indexOf(grokUrl)
                builder.addLink(xPrivacyLink, privacyStart, grokUrl.length + privacyStart)
                val styledText = builder.toStyledText()
                val footnoteStyle = ComposeUtils.getCurrentTypography(composer).footnoteStyle
                val padding = 8.dp
                // The text gets 8 dp of padding on both horizontal sides and at the bottom, and
                // uses the theme's footnote style.
                TextComposables.text(
                    styledText,
                    Modifier.padding(horizontal = padding).padding(bottom = padding),
                    0L, null, 0L, null, null, null, 0L, null, TextAlignment(3),
                    0L, 0, false, 0, 0, null, null, footnoteStyle, composer, 48, 0, 261116
                )
                return Unit
            }
            else -> {
                val scope = o1 as TabRowScope
                var composer = o2 as Composer
                val modifier = Modifier.fillMaxWidth(1.0f)
                val indicatorSpec = scope.indicatorSpec
                val tabPositions = scope.tabPositions
                // In this branch, value is the selected tab index passed to the indicator
                // modifier.
                val selectedIndex = value
                // The indicator fills the width and is positioned by TabIndicatorModifier. It gets
                // a border of width 1 in the outline color at 50% alpha and a fill in the surface
                // color at 50% alpha, both in the theme's corner shape. A zIndex of -1 draws it
                // beneath sibling tab contents.
                AppUtils.box(
                    ModifierLayers.zIndex(
                        BorderSupport.border(
                            modifier.then(TabIndicatorModifier(tabPositions, selectedIndex, indicatorSpec)),
                            1,
                            ColorUtils.withAlpha(0.5f, ComposeUtils.getCurrentOverlay(composer).outlineColor),
                            ComposeUtils.getCurrentShapes(composer).cornerShape
                        ).background(
                            ColorUtils.withAlpha(0.5f, ComposeUtils.getCurrentOverlay(composer).surfaceColor),
                            ComposeUtils.getCurrentShapes(composer).cornerShape
                        ),
                        -1.0f
                    ),
                    composer,
                    0
                )
                return Unit
            }
        }
    }
}
