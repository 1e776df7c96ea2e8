/*
 * Holds icon resources and three composables that follow one restartable shape. Each opens a
 * restart group, folds whether each parameter changed into a dirty bitmask, skips when every slot
 * reports unchanged and the composer allows it, and otherwise emits content. The endRestartGroup
 * callback calls the same function again with the force bit (changed or 1) set, so a scoped
 * recomposition reruns it. Theme overlay colors and shapes are read through the composer at each
 * run.
 */
package app.ui.animation

import ai.x.grok.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.animation.DialogButtonLambda as ComposableContent
import app.common.ComposeUiSupport
import app.common.ImageTransform
import app.compose.ColorUtils
import app.compose.LinearGradientBrush
import app.compose2.ComposableLambdas
import app.compose2.ComposeUtils
import androidx.compose.ui.graphics.painter.BrushPainter
import coil3.request.ImageRequest
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import app.image.ImageRequestOptions
import app.image.ImageRequestStep
import app.image.PainterImage
import app.image.RemoteImageView
import androidx.compose.ui.layout.ContentScale as ScaleMode
import app.layout.ScaleModes
import app.ui4.ComposeDialogs
import androidx.compose.material3.SnackbarData
import app.icons.IconResource
import app.ui.theme.PreviewModeLocal

object UiComponents {
    val ICON_ALARM_CHECK = IconResource(R.drawable.ic_alarm_clock_check, false)
    val ICON_ALARM_PLUS = IconResource(R.drawable.ic_alarm_clock_plus, false)
    val ICON_VIDEO = IconResource(R.drawable.ic_vector_grok_video, false)

    val ICON_IMAGE_HILLS = IconResource(R.drawable.ic_image_hills_stroke, false)
    val ICON_SHARE_LINK = IconResource(R.drawable.ic_share_link, false)
    val ICON_THUMBS_UP = IconResource(R.drawable.ic_thumbs_up, false)
    val ICON_THUMBS_DOWN = IconResource(R.drawable.ic_thumbs_down, false)

    fun Snackbar(snackbarData: SnackbarData, composer: Composer, changed: Int) {
        composer.startRestartGroup(1792264650)
        // The slot masked by 6 belongs to snackbarData. If the caller left it at 0, it becomes 4
        // when the composer sees a new value and 2 when it does not. For example, changed = 0 with
        // unchanged data gives dirty = 2, which can skip.
        val dirty = if (changed and 6 == 0) {
            (if (composer.changed(snackbarData)) 4 else 2) or changed
        } else {
            changed
        }
        if (dirty and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only snackbarData's bits (dirty and 0xe) are forwarded, and the colors come from the
            // current overlay.
            ComposeUiSupport.renderSnackbarContent(
                snackbarData,
                null,
                false,
                null,
                ComposeUtils.getCurrentOverlay(composer).surfaceColor,
                ComposeUtils.getCurrentOverlay(composer).contentColor,
                ComposeUtils.getCurrentOverlay(composer).actionColor,
                0L,
                0L,
                composer,
                dirty and 0xe,
                398
            )
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            Snackbar(snackbarData, scopeComposer, changed or 1)
        }
    }

    fun ConfirmDialog(
        onConfirmed: () -> Unit,
        onDismissed: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(1861148949)
        val confirmedDirty = if (changed and 6 == 0) {
            changed or (if (composer.changedInstance(onConfirmed)) 4 else 2)
        } else {
            changed
        }
        // onConfirmed fills the slot masked by 6 and onDismissed the slot masked by 0x30: each
        // gets 4 or 32 for a new instance and 2 or 16 for the same one. The modifier slot is
        // always marked static with 0x180.
        val dirty = (if (changed and 0x30 == 0) {
            confirmedDirty or (if (composer.changedInstance(onDismissed)) 32 else 16)
        } else {
            confirmedDirty
        }) or 0x180
        val modifier1: Modifier
        // Example: changed = 0 with both callbacks unchanged gives 2 | 16 | 0x180 = 0x192, and
        // 0x192 and 0x93 = 0x92 = 146, so the function skips if the composer is skipping.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            modifier1 = modifier
        } else {
            // The modifier argument is not applied here: the dialog always gets a plain Modifier,
            // which is also what the restart callback passes back.
            val baseModifier = Modifier
            // The two button bodies are remembered composable lambdas that wrap DialogButtonLambda
            // kinds 3 and 4 around the callbacks. Icon, title and text come from ContentContext,
            // and onDismissed is also passed straight to the dialog.
            ComposeDialogs.ModalDialog(
                ComposableLambdas.remember(440504779, ComposableContent(3, onConfirmed), composer),
                baseModifier,
                ComposableLambdas.remember(826367181, ComposableContent(4, onDismissed), composer),
                ContentContext.iconContent,
                ContentContext.titleContent,
                ContentContext.textContent,
                onDismissed,
                composer,
                ((dirty shr 3) and 0x70) or 0x36d86 or ((dirty shl 15) and 0x380000),
                0
            )
            modifier1 = baseModifier
        }
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            ConfirmDialog(onConfirmed, onDismissed, modifier1, scopeComposer, changed or 1)
        }
    }

    @OptIn(InternalComposeApi::class)
    fun RemoteImage(
        imageUrl: String,
        contentDescription: String?,
        modifier: Modifier,
        placeholder: String?,
        contentScale: ScaleMode,
        transform: ImageTransform?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.startRestartGroup(13671820)
        var dirty = if (changed and 6 == 0) {
            (if (composer.changed(imageUrl)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
        }
        // The defaults bits 4, 8 and 0x10 mark modifier, placeholder and contentScale as omitted.
        // An omitted parameter's slot is marked static, and in the body its value is replaced with
        // Modifier, null or ScaleModes.DEFAULT.
        val modifierDefault = defaults and 4
        var modifier1 = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
        }
        val placeholderDefault = defaults and 8
        var placeholder1 = placeholder
        if (placeholderDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composer.changed(placeholder)) 2048 else 1024)
        }
        val scaleDefault = defaults and 0x10
        var contentScale1 = contentScale
        if (scaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
        }
        // The transform parameter is never read, so it is marked as static.
        val dirty2 = dirty or 0x30000
        val transform1: ImageTransform?
        if (0x12493 and dirty2 == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
            transform1 = transform
        } else {
            if (modifierDefault != 0) {
                modifier1 = Modifier
            }
            transform1 = null
            if (placeholderDefault != 0) {
                placeholder1 = null
            }
            if (scaleDefault != 0) {
                contentScale1 = ScaleModes.DEFAULT
            }
            val context = composer.consume(LocalContext)
            composer.startReplaceGroup(-1633490746)
            // The request is rebuilt only on first composition or when imageUrl or placeholder was
            // reported changed. Changes to contentDescription, modifier, contentScale or
            // LocalContext reuse the remembered request. A defaulted placeholder marks its slot
            // 0xc00, which never equals 2048.
            val invalid = (dirty2 and 0xe == 4) or (dirty2 and 0x1c00 == 2048)
            var request = composer.rememberedValue()
            if (invalid || request === Composer.Empty) {
                val builder = ImageRequestBuilder(context)
                builder.data(imageUrl)
                // data is set to imageUrl, then ImageRequestOptions applies step 9 with null and
                // step 10 with the resolved placeholder before build.
                request = (ImageRequestOptions.applyValue(
                    ImageRequestOptions.applyValue(builder, null, ImageRequestStep(9)),
                    placeholder1,
                    ImageRequestStep(10)
                ) as ImageRequestBuilder).build()
                composer.updateRememberedValue(request)
            }
            val imageRequest = request as ImageRequest
            composer.endReplaceGroup()
            composer.startReplaceGroup(426063508)
            // When the preview-mode local is true, a linear-gradient BrushPainter in
            // GRADIENT_START and GRADIENT_END replaces the network request. Each branch sits in
            // its own replace group, so switching modes replaces the other branch's slots instead
            // of reusing them.
            val showPlaceholder = composer.consume(PreviewModeLocal.local)
            composer.endReplaceGroup()
            if (showPlaceholder) {
                composer.startReplaceGroup(-723934946)
                val colors = listOf(ColorUtils.GRADIENT_START, ColorUtils.GRADIENT_END)
                val brush = LinearGradientBrush(colors, null, 0L, 9187343241974906880L, 0)
                PainterImage.show(
                    BrushPainter(brush),
                    contentDescription,
                    modifier1,
                    null,
                    contentScale1,
                    0.0f,
                    null,
                    composer,
                    dirty2 and 0xe3f0,
                    104
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-723684528)
                RemoteImageView.show(
                    imageRequest,
                    contentDescription,
                    modifier1,
                    contentScale1,
                    composer,
                    (dirty2 and 0x3f0) or ((dirty2 shl 6) and 0x380000)
                )
                composer.endReplaceGroup()
            }
        }
        // The callback passes the resolved values back together with the original defaults, so
        // omitted parameters are resolved again on the next run.
        composer.endRestartGroup()?.updateScope { scopeComposer, _ ->
            RemoteImage(
                imageUrl,
                contentDescription,
                modifier1,
                placeholder1,
                contentScale1,
                transform1,
                scopeComposer,
                changed or 1,
                defaults
            )
        }
    }
}
