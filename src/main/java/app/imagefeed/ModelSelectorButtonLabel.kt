package app.imagefeed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pellevo_v2.ModelMode

/**
 * The model selector button's label: the model name without its bracketed part, then that part
 * ("beta" in "Model (beta)") as a small tag, split as the selector's rows split it. What the
 * button draws for [freeAccess], [shouldDisplayDropDown] and [modelMode] no caller shows, so the
 * label draws the name only.
 */
@Composable
internal fun ModelSelectorButtonLabel(
    modelName: String,
    freeAccess: Boolean,
    shouldDisplayDropDown: Boolean,
    modelMode: ModelMode,
    contentColor: Color,
) {
    val match = bracketRegex.find(modelName, 0)
    Text(modelName.replace(match?.groupValues?.get(0) ?: "", "").trim(), color = contentColor)
    val tag = match?.groupValues?.get(1)
    if (!tag.isNullOrBlank()) {
        Text(tag, Modifier.padding(start = 4.dp), color = contentColor, style = MaterialTheme.typography.labelSmall)
    }
}
