/*
 * Renders either a remote image or a text label inside Compose, picks and filters camera ids,
 * builds camera2 quirk lists from build fields and camera characteristics, turns rich-text link
 * and LaTeX nodes into inline content, registers broadcast receivers across API levels, and
 * formats colors. The functions share no mutable state of their own. filterCameraIds calls
 * findCameraIdForLensFacing to choose an id to leave out before handing camera details to a filter
 * policy. createCameraQuirks reads the shared default quirk settings on each call. The composable
 * must keep its start and end group calls paired on every branch, because the composer tracks
 * groups by nesting.
 */
package app.chat.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import camera.CameraException
import camera.CameraFilterPolicy
import camera.CameraUnavailableException
import camera.CommonUtils
import cameracompat.CameraInfoException
import cameracompat.CameraInfoSource
import cameracompat.CharacteristicsSource
import camerafactory.CameraFactory
import cameraimpl.CameraDetails
import cameraimpl.QuirkSettings
import cameraimpl.QuirkSettingsHolder
import app.chat2.ChatUiItem
import clipping.ClipModifiers
import app.state.ContentSlotLambda
import functions.Supplier
import graphics.ColorMatrixFilter
import graphics.ColorUtils
import images.RemoteImage
import java.util.Locale
import java.util.concurrent.ExecutionException
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import latex.LatexContentLambda
import links.LinkChipLambda
import markdown.LatexNode
import markdown.LinkHref
import markdown.LinkNode
import markdown.RichTextNode
import matrix.ColorMatrices
import painters.SolidColorPainter
import palette.AppColorSchemes
import permissions.PermissionChecks
import placeholders.PlaceholderLambda
import quirks.CameraQuirks
import restart.RestartLambda
import results.ResultPair
import runtime.ComposerImpl
import scaling.ComposeDefaults
import scopes.ItemScope
import search.SearchResultIcons
import shapes.ThemeShape
import sizing.Sizing
import spans.InlineContentBuilder
import spans.RichTextSpan
import surfaces.LabelSurface
import theme.AppShapes
import theme.ShapeLocals
import theme.TypographyLocals
import typography.AppTypography

/**
 * Shows the image at [imageUrl] when there is one, otherwise [text] on a surface with the resolved shape.
 */
fun renderAvatarOrLabel(scope: ItemScope, imageUrl: String?, text: String?, modifier: Modifier, shape: ThemeShape?, composer: Composer, changed: Int) {
    // The composer is cast to ComposerImpl so its group, change-tracking and defaults calls can be
    // used. Every start call below is matched by an end call on the same path, and endRestartGroup
    // at the bottom closes the group opened on the next line.
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1761346637)
    // Builds dirty from changed, where each parameter owns a three-bit slot: scope 6, imageUrl
    // 0x30, text 0x180, modifier 0xc00 and shape 0x6000. When the caller left a slot at zero, the
    // slot is filled by comparing the value with the previous composition. The higher bit of the
    // slot means changed and the lower bit means same. For example, an unchanged scope adds 2 and
    // a changed one adds 4.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(scope)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(imageUrl)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(text)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // The shape slot is never compared; it is always marked as same (0x2000), so a different
        // shape on its own does not stop the body from being skipped.
        dirty = dirty or 0x2000
    }
    val resolvedShape: ThemeShape?
    if ((dirty and 0x2493) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedShape = shape
    } else {
        // Default-argument resolution runs between startDefaults and endDefaults, before any
        // content is emitted.
        composerImpl.startDefaults()
        val dirtyWithDefaults: Int
        // When bit 0 of changed is set and the defaults are still valid, the defaults section is
        // skipped and the caller's shape is kept. In both branches the shape slot bits (0xe000)
        // are then cleared from dirty.
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            dirtyWithDefaults = dirty and 0xe000.inv()
            resolvedShape = shape
        } else {
            // Otherwise the passed shape is replaced by a theme shape read from ShapeLocals: large
            // when there is no image URL, medium when there is one.
            if (imageUrl == null) {
                composerImpl.startReplaceGroup(-662033568)
                composerImpl.startReplaceGroup(1386996201)
                resolvedShape = (composerImpl.consume(ShapeLocals.localShapes) as AppShapes).large
                composerImpl.end(false)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-661980961)
                composerImpl.startReplaceGroup(-2115090117)
                resolvedShape = (composerImpl.consume(ShapeLocals.localShapes) as AppShapes).medium
                composerImpl.end(false)
                composerImpl.end(false)
            }
            dirtyWithDefaults = dirty and 0xe000.inv()
        }
        composerImpl.endDefaults()
        // This color scheme is used for the image placeholder; the label branch reads the scheme
        // again.
        val colors = AppColorSchemes.current(composerImpl)
        // Exactly one of three branches runs, each inside its own replace group with a distinct
        // key. Switching between image, label and nothing therefore replaces the previous content
        // instead of reusing its slots.
        if (imageUrl != null) {
            composerImpl.startReplaceGroup(-661831603)
            // The image is drawn through a color filter that scales saturation to 0.8, with a
            // solid painter in the surface color as the placeholder.
            val colorMatrix = ColorMatrices.create()
            ColorMatrices.setSaturation(0.8f, colorMatrix)
            val colorFilter = ColorMatrixFilter(colorMatrix)
            val placeholder = SolidColorPainter(colors.surfaceColor)
            val contentScale = ComposeDefaults.contentScale
            // The image modifier starts from the caller's modifier passed through
            // Sizing.fillFraction with 0.7.
            val paddedModifier = androidx.compose.foundation.layout.c_2.m(Sizing.fillFraction(modifier, 0.7f), 2f, 0.0f, 2)
            val backgroundColor = ColorUtils.imageBackground
            val localShapes = ShapeLocals.localShapes
            // The modifier chain adds the image background color under the small theme shape, a
            // step given the body font size converted with scope.toDp, and a final clip to the
            // small shape. Shifting dirtyWithDefaults right by 3 moves the imageUrl slot from bits
            // 4-6 to bits 1-3 and the text slot from bits 7-9 to bits 4-6. Masking with 0x7e keeps
            // just those two slots for the callee.
            RemoteImage.image(
                imageUrl,
                text,
                ClipModifiers.clip(
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.a_2.b(
                            paddedModifier,
                            backgroundColor,
                            (composerImpl.consume(localShapes) as AppShapes).small
                        ),
                        scope.toDp((composerImpl.consume(TypographyLocals.localTypography) as AppTypography).body.fontSize)
                    ),
                    (composerImpl.consume(localShapes) as AppShapes).small
                ),
                placeholder,
                null,
                null,
                contentScale,
                colorFilter,
                composerImpl,
                (dirtyWithDefaults shr 3) and 0x7e,
                27632
            )
            composerImpl.end(false)
        } else if (text != null && !text.isBlank()) {
            // The label is shown only for text that is non-null and has a non-whitespace
            // character; a blank string falls through to the empty branch.
            composerImpl.startReplaceGroup(-661142628)
            val labelColors = AppColorSchemes.current(composerImpl)
            // The label surface gets the freshly read scheme and the shape resolved above. Its
            // content is a remembered lambda built from the text.
            LabelSurface.render(
                androidx.compose.foundation.layout.c_2.o(modifier, 0.0f, 0.0f, 4f, 0.0f, 11),
                labelColors,
                resolvedShape,
                ComposableLambdas.rememberLambda(-1076615947, ContentSlotLambda(text, 12), composerImpl),
                composerImpl,
                3072
            )
            composerImpl.end(false)
        } else {
            // With neither an image URL nor usable text, an empty group is still opened and
            // closed, so the group structure stays consistent with the other branches.
            composerImpl.startReplaceGroup(-660878353)
            composerImpl.end(false)
        }
    }
    // When a restart scope is returned, its restart block re-invokes this function with the same
    // arguments and the original changed value, but with the resolved shape in place of the passed
    // one.
    val scopeUpdate = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.restartBlock = RestartLambda(scope, imageUrl, text, modifier, resolvedShape, changed, 16, false)
    }
}

/**
 * Returns an id only when both cameras "0" and "1" are present. For facing 1 (LENS_FACING_BACK),
 * it checks that camera "0" faces back and then returns "1". For facing 0 (LENS_FACING_FRONT), it
 * checks that camera "1" faces front and then returns "0". A null facing, any other facing value
 * or a failed check gives null. Example: ids 0, 1 and 2, facing 1, with camera 0 facing back,
 * yield "1".
 */
@Throws(CameraInfoException::class)
fun findCameraIdForLensFacing(cameraInfo: CameraInfoSource, lensFacing: Int?, availableIds: ArrayList<String>): String? {
    if (lensFacing == null) {
        return null
    }
    val id0 = "0"
    return if (availableIds.contains(id0) && availableIds.contains("1")) {
        when (lensFacing) {
            1 -> if ((cameraInfo.getCharacteristics(id0).get(CameraCharacteristics.LENS_FACING) as Int) == 1)
                "1"
            else null
            0 -> if ((cameraInfo.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING) as Int) == 0)
                id0
            else null
            else -> null
        }
    } else null
}

/**
 * Builds the camera2 quirk list for one camera. Each check follows the same pattern. A device
 * match is computed from Build fields and, for many quirks, from the camera's characteristics.
 * settings.shouldEnableQuirk then receives the quirk class and that match, and only a true answer
 * adds a new instance. The list keeps the order of the checks below.
 */
fun createCameraQuirks(characteristics: CharacteristicsSource): CameraQuirks {
    val settingsHolder = QuirkSettingsHolder.defaultHolder
    // The shared settings are fetched synchronously by blocking on get(). A failed or interrupted
    // fetch is rethrown as an AssertionError with the cause attached, so callers see an Error
    // rather than a checked exception.
    val settings = try {
        settingsHolder.observable.fetchData().get() as QuirkSettings
    } catch (e: ExecutionException) {
        throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
    } catch (e: InterruptedException) {
        throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
    }
    val quirks = ArrayList<Any>()
    // 2 is the platform value of INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY. The hardware level is read
    // as a nullable Int, and a missing level gives a false match.
    val legacyHardwareLevel = 2
    val hardwareSupportLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val isLegacyHardwareLevel = hardwareSupportLevel?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(AeFpsRangeLegacyQuirk::class.java, isLegacyHardwareLevel)) {
        quirks.add(AeFpsRangeLegacyQuirk(characteristics))
    }
    characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
    // This quirk is always passed false as its match, so it is added only if the settings enable
    // it by themselves.
    if (settings.shouldEnableQuirk(AspectRatioLegacyApi21Quirk::class.java, false)) {
        quirks.add(AspectRatioLegacyApi21Quirk())
    }
    val JPEG_HAL_CORRUPT_IMAGE_QUIRK = JpegHalCorruptImageQuirk.a
    // Build.DEVICE is lowercased with Locale.US, so the lookup does not depend on the user's
    // locale rules; the match is membership in JpegHalCorruptImageQuirk.a.
    if (settings.shouldEnableQuirk(JpegHalCorruptImageQuirk::class.java, JPEG_HAL_CORRUPT_IMAGE_QUIRK.contains(Build.DEVICE.lowercase(Locale.US)))) {
        quirks.add(JpegHalCorruptImageQuirk())
    }
    // LENS_FACING 0 is the front camera and 1 the back camera. Here the lowercased model must be
    // in the quirk's set and the lens must face front.
    val isDownsizingModel = JpegCaptureDownsizingQuirk.a.contains(Build.MODEL.lowercase(Locale.US)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
    if (settings.shouldEnableQuirk(JpegCaptureDownsizingQuirk::class.java, isDownsizingModel)) {
        quirks.add(JpegCaptureDownsizingQuirk())
    }
    val hardwareLevel2 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val isLegacyHardwareLevel2 = hardwareLevel2?.let { it == legacyHardwareLevel } ?: false
    // This check and the output-configuration, secondary-session, preview-orientation,
    // session-stuck and capture-state checks below match exactly when the hardware level is
    // legacy; each reads the level again.
    if (settings.shouldEnableQuirk(CamcorderProfileResolutionQuirk::class.java, isLegacyHardwareLevel2)) {
        val quirk = CamcorderProfileResolutionQuirk()
        characteristics.streamConfigurationMap()
        quirks.add(quirk)
    }
    val hardwareSamsung = Build.HARDWARE
    // Matches either of two hardware names, compared ignoring case, on a back-facing camera.
    val isSamsungExynos7420 = ("samsungexynos7420".equals(hardwareSamsung, ignoreCase = true) || "universal7420".equals(hardwareSamsung, ignoreCase = true)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
    if (settings.shouldEnableQuirk(CaptureNoResponseQuirk::class.java, isSamsungExynos7420)) {
        quirks.add(CaptureNoResponseQuirk())
    }
    val hardwareLevel3 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val isLegacyHardwareLevel3 = hardwareLevel3?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(LegacyCameraOutputConfigNullPointerQuirk::class.java, isLegacyHardwareLevel3)) {
        quirks.add(LegacyCameraOutputConfigNullPointerQuirk())
    }
    // Requires a release below API 29 as well as the legacy level; the SDK test short-circuits
    // before the characteristic is read.
    val isLegacyHardwareLevel4 = (Build.VERSION.SDK_INT < 29) && (characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?)?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(LegacyCameraSurfaceCleanupQuirk::class.java, isLegacyHardwareLevel4)) {
        quirks.add(LegacyCameraSurfaceCleanupQuirk())
    }
    val IMAGE_CAPTURE_WASHED_OUT_IMAGE_QUIRK = ImageCaptureWashedOutImageQuirk.a
    val MODEL = Build.MODEL
    // Unlike the lowercase lookups, this check and the next one test the model uppercased with
    // Locale.US, and both require a back-facing lens.
    val isWashedOutModel = IMAGE_CAPTURE_WASHED_OUT_IMAGE_QUIRK.contains(MODEL.uppercase(Locale.US)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
    if (settings.shouldEnableQuirk(ImageCaptureWashedOutImageQuirk::class.java, isWashedOutModel)) {
        quirks.add(ImageCaptureWashedOutImageQuirk())
    }
    val isNoResponseFlashModel = CameraNoResponseWhenEnablingFlashQuirk.a.contains(MODEL.uppercase(Locale.US)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
    if (settings.shouldEnableQuirk(CameraNoResponseWhenEnablingFlashQuirk::class.java, isNoResponseFlashModel)) {
        quirks.add(CameraNoResponseWhenEnablingFlashQuirk())
    }
    val hardwareBrand = Build.BRAND
    // Matches a fixed list of brand and model pairs, each compared ignoring case; lens facing is
    // not considered.
    val isYuvShiftQuirk = ("motorola".equals(hardwareBrand, ignoreCase = true) && "MotoG3".equals(MODEL, ignoreCase = true)) || ("samsung".equals(hardwareBrand, ignoreCase = true) && "SM-G532F".equals(MODEL, ignoreCase = true)) || ("samsung".equals(hardwareBrand, ignoreCase = true) && "SM-J700F".equals(MODEL, ignoreCase = true)) || ("samsung".equals(hardwareBrand, ignoreCase = true) && "SM-A920F".equals(MODEL, ignoreCase = true)) || ("samsung".equals(hardwareBrand, ignoreCase = true) && "SM-J415F".equals(MODEL, ignoreCase = true)) || ("xiaomi".equals(hardwareBrand, ignoreCase = true) && "Mi A1".equals(MODEL, ignoreCase = true))
    if (settings.shouldEnableQuirk(YuvImageOnePixelShiftQuirk::class.java, isYuvShiftQuirk)) {
        quirks.add(YuvImageOnePixelShiftQuirk())
    }
    // The first matching model prefix decides, together with the lens facing.
    val tooSlowPrefix = FlashTooSlowQuirk.a.firstOrNull { prefix -> Build.MODEL.uppercase(Locale.US).startsWith(prefix as String) }
    // Because of startsWith, any model whose uppercased name begins with a listed prefix counts;
    // the lens must also face back.
    val isTooSlowFlashDevice = tooSlowPrefix != null && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
    if (settings.shouldEnableQuirk(FlashTooSlowQuirk::class.java, isTooSlowFlashDevice)) {
        quirks.add(FlashTooSlowQuirk())
    }
    // The brand test ignores case, the release must be below API 33 and the lens must face front.
    val isSamsungFlippedAfRegion = Build.BRAND.equals("SAMSUNG", ignoreCase = true) && Build.VERSION.SDK_INT < 33 && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
    if (settings.shouldEnableQuirk(AfRegionFlipHorizontallyQuirk::class.java, isSamsungFlippedAfRegion)) {
        quirks.add(AfRegionFlipHorizontallyQuirk())
    }
    val hardwareLevel4 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val isLegacyLevel = hardwareLevel4?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(ConfigureSurfaceToSecondarySessionFailQuirk::class.java, isLegacyLevel)) {
        quirks.add(ConfigureSurfaceToSecondarySessionFailQuirk())
    }
    val hardwareLevel5 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val hardwareLevel5Detected = hardwareLevel5?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(PreviewOrientationIncorrectQuirk::class.java, hardwareLevel5Detected)) {
        quirks.add(PreviewOrientationIncorrectQuirk())
    }
    val hardwareLevel6 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val hardwareLevel6Detected = hardwareLevel6?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(CaptureSessionStuckQuirk::class.java, hardwareLevel6Detected)) {
        quirks.add(CaptureSessionStuckQuirk())
    }
    // This quirk has two independent routes: a model in the b set on a front-facing lens, or a
    // model in the a set with any facing.
    val hardwareIssueDevice = ImageCaptureFlashNotFireQuirk.b.contains(Build.MODEL.lowercase(Locale.US)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
    val isDeviceModelKnownForIssue = ImageCaptureFlashNotFireQuirk.a.contains(Build.MODEL.lowercase(Locale.US))
    if (settings.shouldEnableQuirk(ImageCaptureFlashNotFireQuirk::class.java, hardwareIssueDevice || isDeviceModelKnownForIssue)) {
        quirks.add(ImageCaptureFlashNotFireQuirk())
    }
    // Needs model membership plus a back-facing lens.
    val isUnderexposureQuirkDevice = ImageCaptureWithFlashUnderexposureQuirk.a.contains(Build.MODEL.lowercase(Locale.US)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 1
    if (settings.shouldEnableQuirk(ImageCaptureWithFlashUnderexposureQuirk::class.java, isUnderexposureQuirkDevice)) {
        quirks.add(ImageCaptureWithFlashUnderexposureQuirk())
    }
    // Needs model membership plus a front-facing lens.
    val isFailAutoFlashDevice = ImageCaptureFailWithAutoFlashQuirk.a.contains(Build.MODEL.lowercase(Locale.US)) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
    if (settings.shouldEnableQuirk(ImageCaptureFailWithAutoFlashQuirk::class.java, isFailAutoFlashDevice)) {
        quirks.add(ImageCaptureFailWithAutoFlashQuirk())
    }
    val hardwareLevel7 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
    val hardwareLevel7Detected = hardwareLevel7?.let { it == legacyHardwareLevel } ?: false
    if (settings.shouldEnableQuirk(IncorrectCaptureStateQuirk::class.java, hardwareLevel7Detected)) {
        quirks.add(IncorrectCaptureStateQuirk())
    }
    // The first matching model decides, together with the lens facing.
    val torchModel = TorchFlashRequiredFor3aUpdateQuirk.a.firstOrNull { model -> Build.MODEL.uppercase(Locale.US) == model }
    // The uppercased model must equal a listed entry exactly, and the lens must face front.
    val isTorchRequiredFor3aUpdateQuirkDevice = torchModel != null && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
    if (settings.shouldEnableQuirk(TorchFlashRequiredFor3aUpdateQuirk::class.java, isTorchRequiredFor3aUpdateQuirkDevice)) {
        quirks.add(TorchFlashRequiredFor3aUpdateQuirk())
    }
    val manufacturer = Build.MANUFACTURER
    // Matches a fixed list of manufacturer and model pairs, ignoring case, with no lens check.
    val isCorruptedPreviewOnImageCaptureDevice = ("HUAWEI".equals(manufacturer, ignoreCase = true) && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true)) || ("Samsung".equals(manufacturer, ignoreCase = true) && "sm-j320f".equals(Build.MODEL, ignoreCase = true)) || ("Samsung".equals(manufacturer, ignoreCase = true) && "sm-j700f".equals(Build.MODEL, ignoreCase = true)) || ("Samsung".equals(manufacturer, ignoreCase = true) && "sm-j111f".equals(Build.MODEL, ignoreCase = true)) || ("OPPO".equals(manufacturer, ignoreCase = true) && "A37F".equals(Build.MODEL, ignoreCase = true)) || ("Samsung".equals(manufacturer, ignoreCase = true) && "sm-j510fn".equals(Build.MODEL, ignoreCase = true))
    if (settings.shouldEnableQuirk(PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java, isCorruptedPreviewOnImageCaptureDevice)) {
        quirks.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
    }
    // Only the manufacturer is tested, so every model from that manufacturer matches.
    if (settings.shouldEnableQuirk(PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java, "Huawei".equals(manufacturer, ignoreCase = true))) {
        quirks.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
    }
    // Besides brand and model pairs, one model matches only on exactly API 29, and one brand
    // matches through Build.DEVICE rather than the model.
    val isCorruptedPreviewCameraQuirkDevice = ("blu".equals(Build.BRAND, ignoreCase = true) && "studio x10".equals(Build.MODEL, ignoreCase = true)) || ("itel".equals(Build.BRAND, ignoreCase = true) && "itel w6004".equals(Build.MODEL, ignoreCase = true)) || ("vivo".equals(Build.BRAND, ignoreCase = true) && "vivo 1805".equals(Build.MODEL, ignoreCase = true)) || ("positivo".equals(Build.BRAND, ignoreCase = true) && "twist 2 pro".equals(Build.MODEL, ignoreCase = true)) || ("pixel 4 xl".equals(Build.MODEL, ignoreCase = true) && Build.VERSION.SDK_INT == 29) || ("motorola".equals(Build.BRAND, ignoreCase = true) && "moto e13".equals(Build.MODEL, ignoreCase = true)) || ("samsung".equals(Build.BRAND, ignoreCase = true) && ("gta8".equals(Build.DEVICE, ignoreCase = true) || "gta8wifi".equals(Build.DEVICE, ignoreCase = true)))
    if (settings.shouldEnableQuirk(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java, isCorruptedPreviewCameraQuirkDevice)) {
        quirks.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
    }
    val isTemporalNoiseOnImageCorruptionDevice = "Pixel 8".equals(Build.MODEL, ignoreCase = true) && (characteristics.get(CameraCharacteristics.LENS_FACING) as Int) == 0
    if (settings.shouldEnableQuirk(TemporalNoiseQuirk::class.java, isTemporalNoiseOnImageCorruptionDevice)) {
        quirks.add(TemporalNoiseQuirk())
    }
    // Any of five conditions matches. The SDK test comes first, so Build.SOC_MANUFACTURER, which
    // exists from API 31, is read only on releases that have it. The other routes use the model
    // set, a hardware name prefix, a brand with a hardware prefix, or a brand and model pair.
    val isVideoCaptureFailDevice = ImageCaptureFailedForVideoSnapshotQuirk.a.contains(Build.MODEL.lowercase(Locale.US)) || (Build.VERSION.SDK_INT >= 31 && "Spreadtrum".equals(Build.SOC_MANUFACTURER, ignoreCase = true)) || Build.HARDWARE.lowercase(Locale.US).startsWith("ums") || ("itel".equals(Build.BRAND, ignoreCase = true) && Build.HARDWARE.lowercase(Locale.US).startsWith("sp")) || ("HUAWEI".equals(Build.BRAND, ignoreCase = true) && "FIG-LX1".equals(Build.MODEL, ignoreCase = true))
    if (settings.shouldEnableQuirk(ImageCaptureFailedForVideoSnapshotQuirk::class.java, isVideoCaptureFailDevice)) {
        quirks.add(ImageCaptureFailedForVideoSnapshotQuirk())
    }
    // Limited to camera id "1" on one brand and model pair.
    val isStuckSessionIssuesDevice = "motorola".equals(Build.BRAND, ignoreCase = true) && "moto e20".equals(Build.MODEL, ignoreCase = true) && characteristics.cameraId == "1"
    if (settings.shouldEnableQuirk(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk::class.java, isStuckSessionIssuesDevice)) {
        quirks.add(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk())
    }
    // Uses Build.DEVICE rather than the model, and does not look at the camera at all.
    val isAbnormalStreamIssuesDevice = "samsung".equals(Build.BRAND, ignoreCase = true) && Build.DEVICE.equals("m55xq", ignoreCase = true)
    if (settings.shouldEnableQuirk(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java, isAbnormalStreamIssuesDevice)) {
        quirks.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
    }
    // The finished list is wrapped, and its description is logged at debug level before returning.
    val cameraQuirks = CameraQuirks(quirks)
    CommonUtils.logDebug("CameraQuirks", "camera2 CameraQuirks = " + CameraQuirks.describe(cameraQuirks))
    return cameraQuirks
}

/**
 * Filters the camera ids through the passed in [CameraFilterPolicy].
 *
 * @param cameraFactory The [CameraFactory] providing the camera manager and the camera infos.
 * @param cameraFilterPolicy The [CameraFilterPolicy] used to filter the cameras; when null all ids are kept.
 * @param cameraIds The camera ids to be filtered through the [CameraFilterPolicy].
 * @return The filtered List of camera ids.
 */
@Throws(CameraException::class)
fun filterCameraIds(cameraFactory: CameraFactory, cameraFilterPolicy: CameraFilterPolicy?, cameraIds: ArrayList<String>): ArrayList<String> {
    // A new list is always returned and never cameraIds itself, so changing the result does not
    // change the input.
    val filteredCameraIds = ArrayList<String>()
    if (cameraFilterPolicy == null) {
        filteredCameraIds.addAll(cameraIds)
        return filteredCameraIds
    }

    try {
        // Camera id that is skipped for the requested lens facing.
        var primaryFacingCameraId: String?
        try {
            // An IllegalStateException from the lookup means no id is skipped. A
            // CameraInfoException is not caught here and reaches the outer handler.
            primaryFacingCameraId = findCameraIdForLensFacing(cameraFactory.cameraManager, cameraFilterPolicy.getLensFacing(), cameraIds)
        } catch (e: IllegalStateException) {
            primaryFacingCameraId = null
        }

        val nonPrimaryFacingCameras = ArrayList<CameraDetails>()

        // Example: with ids 0 and 1, back facing requested and camera 0 facing back, id 1 is
        // skipped and the policy sees only the details of camera 0.
        for (id in cameraIds) {
            if (id == primaryFacingCameraId) continue

            nonPrimaryFacingCameras.add(
                cameraFactory.getCameraInfo(id))
        }

        // The policy decides which cameras remain. Ids are read back from the returned details, so
        // the result follows the set and order the policy returns.
        val parentResponse = cameraFilterPolicy.filter(nonPrimaryFacingCameras)

        for (adapter in parentResponse) {
            filteredCameraIds.add(
                (adapter as CameraDetails).getCameraId())
        }

        return filteredCameraIds
    } catch (e: CameraInfoException) {
        // Both failure types end as CameraException. An info failure is first wrapped in
        // CameraUnavailableException, and an unavailable camera is wrapped directly.
        throw CameraException(
            CameraUnavailableException(e))
    } catch (e: CameraUnavailableException) {
        throw CameraException(e)
    }
}

/**
 * Adds inline content for link and latex nodes to [richTextStringBuilder].
 * Falls back to [defaultContent] for other node types and for links without an href, an owning
 * agent message or a resolvable display URL.
 */
fun applyRichTextNode(message: ChatUiItem?, sendEvent: (Any?) -> Unit, node: RichTextNode, richTextStringBuilder: InlineContentBuilder, defaultContent: Supplier<Int?>): Int? {
    // result stays null when inline content is added, and otherwise holds whatever defaultContent
    // returns.
    var result: Int? = null
    // Only a LinkNode with a LinkHref target and a LatexNode are handled here; every other element
    // type takes the defaultContent value.
    when (val element = node.element) {
        is LinkNode -> {
            when (val linkTarget = element.target) {
                is LinkHref -> {
                    val href = linkTarget.url
                    // href, message, agentMessage and a resolved display URL must all be present;
                    // each missing one falls back to defaultContent.
                    if (href != null && message != null) {
                        val agentMessage = message.agentMessage
                        if (agentMessage != null) {
                            // The agent message maps the raw href to the URL used for the source
                            // label. The inline content is still keyed by the raw href.
                            val displayUrl = agentMessage.resolveLinkUrl(href)
                            val source: ResultPair<String?, String?>? = if (displayUrl == null) {
                                null
                            } else {
                                val domain = "${Uri.parse(displayUrl).authority}"
                                    .removePrefix("www.").removePrefix("m.")
                                    .let { s -> if (s.isBlank()) null else s }
                                // A post from x.com takes precedence over the web search results.
                                val post = if (domain == "x.com") {
                                    // The first post whose post_id occurs in the display URL,
                                    // compared case-sensitively, supplies an @-prefixed username
                                    // and its profile image.
                                    agentMessage.xSearchResults.firstOrNull { post -> displayUrl.contains(post.post_id, false) }
                                } else {
                                    null
                                }
                                if (post != null) {
                                    ResultPair<String?, String?>("@" + post.username, post.profile_image_url)
                                } else if (!agentMessage.webSearchResults.isEmpty()) {
                                    // When web results exist, the label is the domain and the icon
                                    // comes from the first result whose url occurs in the display
                                    // URL. If no result matches, the icon is null.
                                    val searchResult = agentMessage.webSearchResults.firstOrNull { result -> displayUrl.contains(result.url, false) }
                                    ResultPair<String?, String?>(domain, searchResult?.let { SearchResultIcons.iconUrl(it) })
                                } else {
                                    // With no web results at all, the label is the domain alone,
                                    // without an icon.
                                    ResultPair<String?, String?>(domain, null)
                                }
                            }
                            // source is null only when the display URL did not resolve.
                            if (source != null) {
                                val label = source.first as String?
                                val iconUrl = source.second as String?
                                val placeholder = io.intercom.android.sdk.survey.ui.components.d_2(24)
                                // The chip gets the icon, label, event sink, raw href and message.
                                // It is registered under the href as inline content with the
                                // placeholder from the line above.
                                val chip = LinkChipLambda(iconUrl, label, sendEvent, href, message, 1)
                                val content = ComposableLambda(955361515, chip, true)
                                richTextStringBuilder.addInlineContent(href, RichTextSpan(placeholder, 7, content))
                            } else result = defaultContent.invoke()
                        } else result = defaultContent.invoke()
                    } else result = defaultContent.invoke()
                }
                else -> result = defaultContent.invoke()
            }
        }
        is LatexNode -> {
            // LaTeX always becomes inline content keyed by its source text, with a placeholder
            // built from that source and ColorUtils.latexColor; this path never calls
            // defaultContent.
            val latex = element.latex
            val color = ColorUtils.latexColor
            val latexPlaceholder = LatexPlaceholder(latex, color)
            val placeholder = PlaceholderLambda(15, latexPlaceholder)
            val contentLambda = LatexContentLambda(2, latex)
            val content = ComposableLambda(81912945, contentLambda, true)
            richTextStringBuilder.addInlineContent(latex, RichTextSpan(placeholder, 7, content))
        }
        else -> result = defaultContent.invoke()
    }
    return result
}

fun Context.registerNotExportedReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter, flags: Int): Intent? {
    // From API 33 the flags go to the platform unchanged, with no broadcast permission and no
    // scheduler.
    if (Build.VERSION.SDK_INT >= 33) return registerReceiver(receiver, filter, null, null, flags)
    // Bit 4 is RECEIVER_NOT_EXPORTED. Below API 33 the receiver is then protected by a package-scoped
    // permission instead of the flag, so only holders of that permission can send to it.
    if ((flags and 4) != 0) {
        var permission = applicationContext.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        // checkSelfPermission returns 0 for granted; the permission derived from the application
        // package name is tried first.
        if (PermissionChecks.checkSelfPermission(this, permission) != 0) {
            // On API 29 and later the op package name gives a second candidate; if that permission
            // is granted, it protects the receiver.
            if (Build.VERSION.SDK_INT >= 29) {
                permission = opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                if (PermissionChecks.checkSelfPermission(this, permission) == 0) {
                    return registerReceiver(receiver, filter, permission, null)
                }
            }
            // If neither permission is granted, registration fails with a RuntimeException naming
            // the last permission tried.
            throw RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest")
        }
        // The flags are not passed on in this path, so any other bits set alongside 4 are dropped.
        return registerReceiver(receiver, filter, permission, null)
    }
    // Without the not-exported bit, only bit value 1 (RECEIVER_VISIBLE_TO_INSTANT_APPS) is kept;
    // other flag bits are not passed below API 33.
    return registerReceiver(receiver, filter, null, null, flags and 1)
}

/**
 * Formats an ARGB color int as a CSS-style rgba string, with alpha scaled to the range 0 to 1 and
 * given to three decimals. Locale.US keeps the decimal separator a dot. Example: 0x80FF0000 gives
 * red 255, green 0, blue 0 and alpha 128 / 255 = 0.502, so the result is rgba(255,0,0,0.502).
 */
fun Int.toRgbaString(): String {
        return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
        Color.red(this),
        Color.green(this),
        Color.blue(this),
        Color.alpha(this) / 255.0,
        )
    }
