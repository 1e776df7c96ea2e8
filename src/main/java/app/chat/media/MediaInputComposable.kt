/*
 * Renders a chat input field's decoration, including the leading media control, the placeholder
 * controls and the trailing footer. A surface modifier is built from the media callback and the
 * background colour. Inside a Box, a MediaKind is picked from the upload state and gallery
 * permission, and that kind decides the leading-icon content. The integer read from callbacks is
 * shared by the leading content and the footer. All slots, the label and the caller's inner text
 * field go to FieldDecorations.LabelRow.
 */
package app.chat.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.composables.ControlsContent
import app.chat.composables.FooterContent
import app.common.surfaceEffect
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.ComposableLambdas
import functions.Supplier
import app.interaction.InteractionTracker
import app.layout.ContentPadding
import app.palette.AppColors
import app.permissions.Permissions
import app.runtime.IntStateRecord
import app.runtime.IntStateSource
import app.runtime.StateSource
import app.runtime.TextFieldSession
import app.style.SurfaceStyles
import app.surface.TextFieldCallback
import app.text.TextTransforms
import app.ui.compose2.AppThemeProvider
import app.ui.animation.IconSet
import app.ui.field.ComposableContent
import app.ui.field.FieldEventHandler
import app.ui.icons.IconResource
import app.ui.material.FieldDecorations
import app.ui.material.LocalShapeSet
import app.upload.UploadState

/**
 * Holds every value the decoration needs as public fields, so render reads them directly and
 * computes nothing ahead of time.
 */
class MediaInputComposable  (
    @JvmField val mediaSource: TextFieldCallback,
    @JvmField val showUpload: Boolean,
    @JvmField val uploadState: UploadState,
    @JvmField val onPromptClick: Supplier,
    @JvmField val enabled: Boolean,
    @JvmField val onImageClick: Supplier,
    @JvmField val onVideoClick: Supplier,
    @JvmField val label: String,
    @JvmField val layout: InteractionTracker,
    @JvmField val callbacks: IntStateSource,
    @JvmField val state: TextFieldSession,
    @JvmField val config: Function1<*, *>,
    @JvmField val onEvent: FieldEventHandler,
    @JvmField val colors: StateSource

): ComposableContent {

    @Composable
    override fun render(content: ComposableLambda) {

        val fillMaxWidth = d_2.d(Modifier, 1.0f)
        val background = AppColors.background()
        val surfaceStyle = SurfaceStyles.default()
        val media = mediaSource
        val modifier = fillMaxWidth.surfaceEffect(media, background, surfaceStyle)

        Box(modifier = modifier, propagateMinConstraints = true) {
            val shape = LocalShapeSet.current.extraLarge
            val colorScheme = AppThemeProvider.colors()
            val padding = ContentPadding(12f, 12f, 12f, 12f)
            val transformation = TextTransforms.None
            // Assumes callbacks is an IntStateRecord at runtime. Any other IntStateSource throws
            // ClassCastException here, before anything inside the Box is drawn.
            val count = (callbacks as IntStateRecord).intValue

            // Which leading control the field shows.
            val mediaKind =
                when (uploadState) {
                    // Prompt and Speech always show a video-mode icon. Any other state shows the
                    // image-upload control only when showUpload is true and gallery access is
                    // still missing, and shows nothing otherwise.
                    UploadState.Prompt -> MediaKind.VideoPrompt
                    UploadState.Speech -> MediaKind.VideoSpeech
                    else ->
                        if (!showUpload || Permissions.hasGalleryAccess()) MediaKind.Hidden
                        else MediaKind.ImageUpload
                }

            val inputLambda =
                when (mediaKind) {
                    // Only this branch is remembered under a fixed key. Its content also carries
                    // the enabled flag and the three click suppliers.
                    MediaKind.ImageUpload -> {

                        ComposableLambdas.remember(
                            key = 1823583692,
                            create = ImageUploadContent(count, media, onPromptClick, enabled, onImageClick, onVideoClick)
                        )
                    }
                    MediaKind.VideoSpeech -> {
                        // Both video branches use the same key and differ only in their icon and
                        // offset. Speech uses 0f, while Prompt below uses -10f.
                        ComposableLambda(1437480618, VideoModeContent(count, IconSet.speech, 0.0f), true)
                    }
                    MediaKind.VideoPrompt -> {

                        ComposableLambda(1437480618, VideoModeContent(count, IconResource.video, -10.0f), true)
                    }
                    // A null lambda leaves the leading-icon slot empty.
                    MediaKind.Hidden -> null
                }

            // The controls content fills the placeholder slot rather than a leading or trailing
            // one.
            val controlsLambda = ComposableLambdas.remember(
                key = -965991868,
                create = ControlsContent(23, uploadState, state)
            )

            val feedbackLambda = ComposableLambdas.remember(
                key = 2057797589,
                create = FooterContent(callbacks, config, onEvent, colors, state, 3)
            )

            // Passes enabled = true whatever the enabled field holds. That field reaches only the
            // image-upload content.
            FieldDecorations.LabelRow(
                value = label,
                innerTextField = content,
                enabled = true,
                singleLine = false,
                visualTransformation = transformation,
                interactionSource = layout,
                placeholder = controlsLambda,
                leadingIcon = inputLambda,
                trailingIcon = feedbackLambda,
                shape = shape,
                colors = colorScheme,
                contentPadding = padding
            )
        }
    }
}
