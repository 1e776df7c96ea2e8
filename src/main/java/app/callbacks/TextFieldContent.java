/*
 * Stores every argument of a CoreTextField call so the call can be repeated later as a Function2
 * taking a Composer and an Integer. Each invoke passes the stored values in the same positional
 * order, adds the two converted change masks and a trailing 0, and returns Unit.INSTANCE.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * All fields are final and set once, so repeated invocations use identical inputs, and different
 * inputs need a new instance.
 */
public final class TextFieldContent implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final ImeOptions imeOptions;
    public final KeyboardActions keyboardActions;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function3 decorationBox;
    public final TextFieldScrollerPosition scrollerPosition;
    /**
     * changed is the main mask and changedDefaults the second one, and only changed has its lowest
     * bit set before conversion.
     */
    public final int changed;
    public final int changedDefaults;

    /**
     * The parameter order matches the order used in invoke. Swapping two arguments of the same
     * type, such as maxLines and minLines or enabled and readOnly, would still compile but change
     * the behaviour.
     */
    public TextFieldContent(TextFieldValue value, Function1 onValueChange, Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, boolean softWrap, int maxLines, int minLines, ImeOptions imeOptions, KeyboardActions keyboardActions, boolean enabled, boolean readOnly, Function3 decorationBox, TextFieldScrollerPosition scrollerPosition, int changed, int changedDefaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.decorationBox = decorationBox;
        this.scrollerPosition = scrollerPosition;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer's value is never used; the getClass call on it only makes a null second
        // argument fail with NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a changed of 0 becomes 1 before updateChangedFlags, while a changedDefaults
        // of 0 is converted as 0.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int defaultFlags = ComposerUtils.updateChangedFlags(this.changedDefaults);
        // Arguments are positional, so their order must stay in line with CoreTextField's
        // parameter list, and the final literal 0 is passed as given.
        CoreTextFieldKt.CoreTextField(this.value, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.softWrap, this.maxLines, this.minLines, this.imeOptions, this.keyboardActions, this.enabled, this.readOnly, this.decorationBox, this.scrollerPosition, composer, flags, defaultFlags, 0);
        return Unit.INSTANCE;
    }
}
