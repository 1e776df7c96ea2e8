/*
 * Builds three unrelated pieces: chat UI composables, Camera2 capture request builders and a
 * flow-layout size helper. The UI part has a code header with a copy button that turns into a
 * "copied" label for three seconds, and a thumbnail grid for file attachments. The camera part
 * turns a CameraX CaptureConfig into a CaptureRequest. createCaptureRequest and
 * createTemplateRequest both create a builder from the template, then apply the capture intent,
 * the AE fps range and the implementation options in that order, so later options can overwrite
 * earlier keys. The layout helpers read packed 64-bit sizes and average the largest main-axis size
 * of each run of items that share a line key.
 */
package app.chat.ui2

import A1.a_2
import ai.x.grok.R
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.view.Surface
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.Logger
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.StreamSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import attachment.FileAttachment
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import components.AppIcon
import designsystem.AppTheme
import designsystem.HorizontalSpacerSmall
import icons.AppIcons
import java.util.Collections
import java.util.HashMap
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import theme.LocalAppColors
import theme.LocalAppColorsFactory
import theme.defaultThemeConfig
import u2.q
import ui.Dimens
import ui.LocalThemeConfig
import app.theme.SharedElementScope
import x2.v_2

/**
 * Log tag shared by all the camera request functions below.
 */
private const val TAG = "Camera2CaptureRequestBuilder"

@Composable
fun CopyableCodeBlock(modifier: Modifier = Modifier, text: String, onCopyClicked: () -> Unit) {
	var copied by remember { mutableStateOf(false) }
	// When no LocalAppColors is provided, a palette is built from the current theme config, or
	// from the default config when that is null too.
	val themeColors = LocalAppColors.current
		?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
	val backgroundColor = themeColors.surfaceSecondary

	Row(
		modifier = modifier
			.background(
				backgroundColor,
				MaterialTheme.shapes.medium.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
			)
			.padding(4.dp)
			.padding(horizontal = 8.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		DisableSelection {
			Text(text = text)
			if (copied) {
				CopiedLabel()
			} else {
				CopyButton(onClick = {
					onCopyClicked()
					copied = true
				})
			}
		}
	}

	// Reset the "copied" state after a short delay
	LaunchedEffect(copied) {
		if (copied) {
			delay(3.seconds)
			copied = false
		}
	}
}

@Composable
fun CopiedLabel(modifier: Modifier = Modifier) {
	Row(
		modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		AppIcon(
			icon = AppIcons.Check,
			contentDescription = null,
			modifier = Modifier.size(16.dp)
		)
		HorizontalSpacerSmall()
		Text(
			text = stringResource(R.string.grok_code_block_copied),
			color = (LocalAppColors.current
				?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())).textSecondary,
			fontSize = 12.sp
		)
	}
}

@Composable
fun CopyButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
	Row(
		modifier = modifier
			.clip(RoundedCornerShape(Dimens.buttonCornerRadius))
			.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = ripple(),
				onClickLabel = stringResource(R.string.grok_code_block_button_accessibility_description),
				role = Role.Button,
				onClick = onClick
			)
			.padding(horizontal = 8.dp, vertical = 4.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		AppIcon(
			icon = AppIcons.Copy,
			contentDescription = null,
			modifier = Modifier.size(16.dp)
		)
		HorizontalSpacerSmall()
		Text(
			text = stringResource(R.string.grok_code_block_copy),
			color = (LocalAppColors.current
				?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())).textSecondary,
			fontSize = 12.sp
		)
	}
}

@Composable
fun SharedElementScope.FileAttachmentGrid(
	fileAttachments: List<FileAttachment>,
	modifier: Modifier,
	onAttachmentClick: (Int, AsyncImagePainter.State.Success?) -> Unit
) {
	// 2 or 3 columns per row: 3 for three items or more than four
	// (for 5 images, do 3+2 instead of 4+1)
	val columns = when {
		fileAttachments.size > 4 || fileAttachments.size == 3 -> 3
		else -> 2
	}
	val spacing = 6.dp

	Column(modifier = modifier) {
		// chunked leaves a shorter last row whenever the size is not a multiple of columns.
		val gridItems = fileAttachments.chunked(columns)
		gridItems.forEach { rowItems ->
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.End)
			) {
				rowItems.forEach { fileAttachment ->
					val imageRequest = ImageRequest.Builder(LocalContext.current)
						.data(fileAttachment.source)
						.build()

					// Shared element transitions are skipped under Robolectric
					val sharedModifier = if ("robolectric" == Build.FINGERPRINT) {
						Modifier
					} else {
						// The attachment id is the shared-element key, so ids must be unique
						// within the transition scope.
						Modifier.sharedElement(rememberSharedContentState(fileAttachment.id))
					}
					// Held per item and null until Coil reports success, so a click before loading
					// finishes passes null to onAttachmentClick.
					var loadedImage by remember { mutableStateOf<AsyncImagePainter.State.Success?>(null) }

					AsyncImage(
						model = imageRequest,
						contentDescription = null,
						modifier = (if (rowItems.size == 1)
							sharedModifier.fillMaxWidth(1f / columns)
						else sharedModifier.weight(1f / columns))
							.aspectRatio(1f)
							.clip(AppTheme.shapes.thumbnail)
							.clickable {
								// indexOf gives the position in the full list, not in the row;
								// attachments that are equal to each other all report the first
								// matching index.
								onAttachmentClick(fileAttachments.indexOf(fileAttachment), loadedImage)
							},
						placeholder = ColorPainter(AppTheme.colors.imagePlaceholder),
						error = ColorPainter(AppTheme.colors.imagePlaceholder),
						onSuccess = { loadedImage = it },
						contentScale = ContentScale.Crop
					)
				}
			}

			// Adds vertical space after every row, including the last.
			Spacer(modifier = Modifier.size(spacing))
		}
	}
}

fun applyAeFpsRange(input: CaptureConfig, requestBuilder: CaptureRequest.Builder) {
	val expectedFrameRateRange = input.expectedFrameRateRange
	// An unspecified range leaves the template's default AE target range untouched; the log line
	// runs in both cases.
	if (expectedFrameRateRange != StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED) {
		requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, expectedFrameRateRange)
	}
	Logger.d(TAG, "applyAeFpsRange: expectedFrameRateRange = $expectedFrameRateRange")
}

@OptIn(ExperimentalCamera2Interop::class)
fun applyCaptureOptions(requestBuilder: CaptureRequest.Builder, implementationOptions: Config) {
	// The generic Config is wrapped as CaptureRequestOptions, and each option's token is used
	// directly as the Camera2 key.
	val config = CaptureRequestOptions.Builder.from(implementationOptions).build()
	for (config1 in config.listOptions()) {
		@Suppress("UNCHECKED_CAST")
		val key = config1.token as CaptureRequest.Key<Any?>
		// A key the builder rejects is logged and skipped, so one bad option does not stop the
		// rest from being applied.
		try {
			@Suppress("UNCHECKED_CAST")
			requestBuilder.set(key, config.retrieveOption(config1 as Config.Option<Any?>))
		} catch (e: IllegalArgumentException) {
			Logger.e(TAG, "CaptureRequest.Key is not supported: $key")
		}
	}
}

fun applyCaptureIntent(
	captureRequestBuilder: CaptureRequest.Builder,
	captureType: Int,
	extensionsSurfaceUsageRequirement: a_2
) {
	val captureIntentValuesMap: Map<CaptureRequest.Key<*>, Any?>
	// Only two cases change the intent: a record template with the a flag set is marked as
	// preview, and a video snapshot template with the b flag set is marked as still capture. Every
	// other combination leaves the intent the template already set.
	if (captureType == CameraDevice.TEMPLATE_RECORD && extensionsSurfaceUsageRequirement.a) {
		val captureIntentMap: MutableMap<CaptureRequest.Key<*>, Any?> = HashMap()
		captureIntentMap[CaptureRequest.CONTROL_CAPTURE_INTENT] = CameraMetadata.CONTROL_CAPTURE_INTENT_PREVIEW
		captureIntentValuesMap = Collections.unmodifiableMap(captureIntentMap)
	} else if (captureType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT) {
		if (extensionsSurfaceUsageRequirement.b) {
			val captureIntentMap: MutableMap<CaptureRequest.Key<*>, Any?> = HashMap()
			captureIntentMap[CaptureRequest.CONTROL_CAPTURE_INTENT] =
				CameraMetadata.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
			captureIntentValuesMap = Collections.unmodifiableMap(captureIntentMap)
		} else {
			captureIntentValuesMap = Collections.emptyMap<CaptureRequest.Key<*>, Any>()
		}
	} else {
		captureIntentValuesMap = Collections.emptyMap<CaptureRequest.Key<*>, Any>()
	}
	for ((key, value) in captureIntentValuesMap) {
		@Suppress("UNCHECKED_CAST")
		captureRequestBuilder.set(key as CaptureRequest.Key<Any?>, value)
	}
}

@Throws(CameraAccessException::class)
fun createCaptureRequest(
	input: CaptureConfig,
	cameraDevice: CameraDevice?,
	configuredSurfaceMap: HashMap<DeferrableSurface, Surface>,
	HS600Workaround: Boolean,
	currentSurfaceUsageRequirement: a_2
): CaptureRequest? {
	// A missing device gives a null request rather than an error.
	if (cameraDevice == null) {
		return null
	}

	val repeatingSurfaces = input.surfaces
	val surfaceList: MutableList<Surface> = ArrayList()
	// Each surface must already be in configuredSurfaceMap; one missing entry throws, so no
	// request is built with only part of its outputs.
	for (deferrableSurface in repeatingSurfaces) {
		surfaceList.add(
			configuredSurfaceMap.get(deferrableSurface)
				?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
		)
	}

	// A config with no surfaces also yields null, because a request needs at least one target.
	if (surfaceList.isEmpty()) {
		return null
	}

	val template = input.templateType
	val builder: CaptureRequest.Builder
	val inputS600 = input.cameraCaptureResult
	// Zero-shutter-lag with a TotalCaptureResult becomes a reprocess request built from that
	// result. Without one, it falls back to a normal request using the preview template when
	// HS600Workaround is set, and the still-capture template otherwise.
	builder = if (template == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG && inputS600 != null &&
		inputS600.captureResult is TotalCaptureResult
	) {
		Logger.d(TAG, "createReprocessCaptureRequest")
		cameraDevice.createReprocessCaptureRequest(inputS600.captureResult as TotalCaptureResult)
	} else {
		Logger.d(TAG, "createCaptureRequest")
		if (template == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG) {
			cameraDevice.createCaptureRequest(if (HS600Workaround)
				CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_STILL_CAPTURE)
		} else cameraDevice.createCaptureRequest(template)
	}

	// Gets the original template, so a zero-shutter-lag config never matches the record or
	// snapshot cases and its intent is left as built.
	applyCaptureIntent(builder, template, currentSurfaceUsageRequirement)

	// Apply the AE fps range
	applyAeFpsRange(input, builder)

	// Stabilization modes: 1 = off, 2 = on; off on either side wins
	val stabilizationMode = when {
		// Example: preview 2 with video 1 gives OFF; preview 2 with video 2 gives preview
		// stabilization, since the preview check comes first; 0 on both sets nothing.
		input.previewStabilizationMode == 1 || input.videoStabilizationMode == 1 ->
			CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF

		input.previewStabilizationMode == 2 ->
			CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION

		input.videoStabilizationMode == 2 ->
			CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON

		else -> null
	}

	if (stabilizationMode != null) {
		builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, stabilizationMode)
	}
	Logger.d(TAG, "applyVideoStabilization: mode = $stabilizationMode")

	val implementationOptions = input.implementationOptions

	if (implementationOptions.containsOption(CaptureConfig.OPTION_ROTATION)) {
		builder.set(
			CaptureRequest.JPEG_ORIENTATION,
			implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION)
		)
	}

	// The quality option is narrowed to a byte because JPEG_QUALITY takes a byte; values above 127
	// would wrap.
	if (implementationOptions.containsOption(CaptureConfig.OPTION_JPEG_QUALITY)) {
		builder.set(
			CaptureRequest.JPEG_QUALITY,
			implementationOptions.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY)!!.toByte()
		)
	}

	// Apply the implementation options
	applyCaptureOptions(builder, implementationOptions)

	// Targets are added last, in the order of input.surfaces.
	for (surface in surfaceList) {
		builder.addTarget(surface)
	}

	// The tag bundle travels with the request so capture results can be matched back to this
	// config.
	builder.setTag(input.tagBundle)

	return builder.build()
}

/**
 * Same steps as createCaptureRequest minus the surface targets, the stabilization mode and the
 * JPEG keys; zero-shutter-lag is passed straight to the device without any substitution.
 */
@Throws(CameraAccessException::class)
fun createTemplateRequest(
	input: CaptureConfig, cameraDevice: CameraDevice?,
	currentSurfaceUsageRequirement: a_2
): CaptureRequest? {
	if (cameraDevice == null) {
		return null
	}

	val template = input.templateType
	Logger.d(TAG, "template type = $template")

	// Generate the CaptureRequest builder
	val builder = cameraDevice.createCaptureRequest(template)

	applyCaptureIntent(builder, template, currentSurfaceUsageRequirement)

	// Apply the AE fps range
	applyAeFpsRange(input, builder)

	// Apply the implementation options
	applyCaptureOptions(builder, input.implementationOptions)

	return builder.build()
}

// Size along the main axis, taken from the packed size (width in the high bits, height in the low bits)
fun v_2.getConstraintSize(
): Int {
	// Example: for a packed value with 1080 in the high half and 1920 in the low half, vertical
	// returns 1920 and any other orientation returns 1080.
	return if (e == Orientation.Vertical) (e() and 0xFFFFFFFFL).toInt() else (e() shr 32).toInt()
}

// Average main-axis size of the visible lines, plus the item spacing
fun q.calculateFlowMainAxisSize(): Int {
	val isHorizontalArrangement = r == Orientation.Vertical
	var totalWidth = 0
	var lineCount = 0
	var i = 0

	// Only consecutive items with the same key form one line; if a key reappears after a different
	// one, it is counted as a new line.
	while (i < m.size) {
		val currentLineKey = getItemLineKey(isHorizontalArrangement, this, i)

		// Skip items that have no line
		if (currentLineKey == -1) {
			i++
			continue
		}

		var maxWidthForLine = 0

		// Group items into lines based on their line keys
		while (i < m.size && getItemLineKey(isHorizontalArrangement, this, i) == currentLineKey) {
			// Chooses the low 32 bits when r is vertical and the high 32 bits otherwise, matching
			// how getConstraintSize reads its value.
			val w = if (isHorizontalArrangement) m[i].t and 0xFFFF_FFFFL else m[i].t shr 32
			maxWidthForLine = max(maxWidthForLine, w.toInt())
			i++
		}

		totalWidth += maxWidthForLine
		lineCount++
	}

	// Integer division truncates: lines of 100 and 151 give 251 / 2 = 125, and t is then added.
	val averageLineWidth = totalWidth / lineCount
	return averageLineWidth + t
}

// Get the line key of an item based on orientation
fun getItemLineKey(
	isHorizontalArrangement: Boolean,
	measuredItems: q,
	index: Int
): Int {
	// Chooses v or w from the item at index according to the flag; callers must keep index within
	// m.
	return if (isHorizontalArrangement) measuredItems.m[index].v else measuredItems.m[index].w
}
