/*
 * Lets Java callers show a material3 TextField by passing every argument of its full form, plus
 * the composer and four changed words. The one method runs inside composer.call and forwards each
 * argument unchanged, including the line counts, the colours and the keyboard options and actions.
 * It wraps onValueChange so its return value is dropped. Each optional slot is cast to a
 * composable lambda, and a null slot leaves that part of the field empty.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import runtime.call

/** The text field, for Java restart lambdas that hold their composer. */
object TextFieldSection {
    /**
     * A material3 text field showing [value]; each edit goes to [onValueChange]. The slots
     * ([label], [placeholder], [leadingIcon], [trailingIcon], [prefix], [suffix], [supportingText])
     * may be null, and the line counts, colours and keyboard settings are material3's own.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textField(
        value: String, onValueChange: Function1<String, Any?>, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle, label: Function2<Composer, Int, Unit>?, placeholder: Function2<Composer, Int, Unit>?,
        leadingIcon: Function2<Composer, Int, Unit>?, trailingIcon: Function2<Composer, Int, Unit>?,
        prefix: Function2<Composer, Int, Unit>?, suffix: Function2<Composer, Int, Unit>?,
        supportingText: Function2<Composer, Int, Unit>?, isError: Boolean, visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: MutableInteractionSource?, shape: Shape, colors: TextFieldColors, composer: Composer,
        changed: Int, changed1: Int, changed2: Int, changed3: Int,
    ) = composer.call {
        // Arguments go by name, so their order does not matter. The field shows only value, so
        // typed text appears only after the caller stores the string given to onValueChange and
        // passes it back on the next composition. material3 expects minLines and maxLines to be
        // positive, with minLines not above maxLines.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label as (@Composable () -> Unit)?,
            placeholder = placeholder as (@Composable () -> Unit)?,
            leadingIcon = leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = trailingIcon as (@Composable () -> Unit)?,
            prefix = prefix as (@Composable () -> Unit)?,
            suffix = suffix as (@Composable () -> Unit)?,
            supportingText = supportingText as (@Composable () -> Unit)?,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
        )
    }
}
