/*
 * One class carries three unrelated composable bodies, chosen by kind, with payload, firstArg,
 * secondArg and flag read differently per kind and cast only when Content runs. Kind 0 draws a
 * model option: the mode icon, the name with any bracketed part split out into a tag chip, and an
 * optional description. Kind 1 builds content from x5_2 and renders it under a composition local
 * value taken from payload. Every other kind draws an outlined text-field container that is
 * clickable only while flag is false. Arguments must match the kind's expected types, or the casts
 * in Content throw ClassCastException.
 */
package app.imagefeed

import S2.j5_2
import S2.n_2
import S2.w0_2
import S2.x5_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import design.SmallSpacer
import design.currentColorPalette
import design.currentTypography
import e2.B_2
import iconography.Icon
import labels.Tag
import models.ModelMode
import modes.modelModeIcon
import tags.TagColors
import tags.tagBackground

@OptIn(ExperimentalMaterial3Api::class)
class ModelSelectorLambda(
    val kind: Int,
    val payload: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val flag: Boolean,
) {
    /**
     * This constructor always produces kind 2, the container case: onClick goes into payload,
     * interactionSource into firstArg and colors into secondArg.
     */
    constructor(
        flag: Boolean,
        onClick: (() -> Unit)?,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
    ) : this(2, onClick, interactionSource, colors, flag)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // payload must be a ModelMode here; when modelModeIcon returns null, no icon
                    // is emitted, so the 8dp spacing applies only between the children that are
                    // present.
                    val icon = modelModeIcon(payload as ModelMode)
                    if (icon != null) {
                        Icon(icon, null)
                    }
                    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                        val modelName = firstArg as String
                        // Worked example: "Model (beta)" matches "(beta)", so bracketed is
                        // "(beta)", tag is "beta" and name becomes "Model" after replace and trim.
                        // With no match, tag is null and the name is only trimmed. replace removes
                        // every occurrence of the bracketed text, not just the first.
                        val match = bracketRegex.find(modelName, 0)
                        val bracketed = match?.groupValues?.get(0) ?: ""
                        val name = modelName.replace(bracketed, "").trim()
                        val tag = match?.groupValues?.get(1)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                name,
                                color = currentColorPalette().textPrimary,
                                fontWeight = FontWeight.Medium,
                                style = currentTypography().title,
                            )
                            if (tag != null) {
                                SmallSpacer()
                                // The chip uses the primary text color on a background that
                                // tagBackground builds from a fixed color and the palette's
                                // outline color.
                                val tagColors = TagColors(
                                    currentColorPalette().textPrimary,
                                    tagBackground(
                                        Color(0xFFD6DAE3),
                                        currentColorPalette().outline,
                                        currentColorPalette().outline,
                                    ),
                                )
                                // Modifier.scale shrinks the chip only when drawn; its measured
                                // layout size stays at full size.
                                Tag(Modifier.scale(0.9f, 0.9f), tagColors, CircleShape) {
                                    Text(tag)
                                }
                            }
                        }
                        // secondArg may be null; a null or blank description skips both the spacer
                        // and the text.
                        val description = secondArg as String?
                        if (!description.isNullOrBlank()) {
                            SmallSpacer()
                            // flag selects between primary and secondary text color for the
                            // description only; it does not change the name or the tag.
                            val color = if (flag) {
                                currentColorPalette().textPrimary
                            } else {
                                currentColorPalette().textSecondary
                            }
                            Text(
                                description,
                                color = color,
                                fontWeight = FontWeight.Normal,
                                style = currentTypography().caption,
                            )
                        }
                    }
                }
            }
            1 -> {
                // firstArg, secondArg and flag feed x5_2, and the returned content is called
                // inside the provider below, so it reads the value provided from payload.
                val content = x5_2(firstArg as B_2, secondArg as n_2, flag)
                CompositionLocalProvider(w0_2.a provides (payload as j5_2).f) {
                    content(currentComposer, 0)
                }
            }
            else -> {
                // The same large shape clips the click area and shapes the container, so the
                // pressed indication and the border outline line up.
                val shape = MaterialTheme.shapes.large
                var modifier = Modifier.clip(shape)
                // A click handler is attached only while flag is false and payload is non-null;
                // when flag is true the container is enabled but takes no click through this
                // modifier.
                if (!flag) {
                    val onClick = payload as (() -> Unit)?
                    if (onClick != null) {
                        modifier = modifier.clickable(onClick = onClick)
                    }
                }
                // Focused and unfocused borders are both 1dp, so focus never changes border width,
                // and isError is fixed at false.
                OutlinedTextFieldDefaults.Container(
                    enabled = flag,
                    isError = false,
                    interactionSource = firstArg as InteractionSource,
                    modifier = modifier,
                    colors = secondArg as TextFieldColors,
                    shape = shape,
                    focusedBorderThickness = 1.dp,
                    unfocusedBorderThickness = 1.dp,
                )
            }
        }
    }
}
