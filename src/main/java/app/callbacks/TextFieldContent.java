package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Keeps every argument of one s5.b_2.a call so the call can be made again with a new Composer. All
 * fields are final, so each invoke repeats the values given at construction.
 */
public final class TextFieldContent implements Function2 {
    public final X3.x_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final S3.X_2 textStyle;
    public final X3.G_2 visualTransformation;
    public final Function1 onTextLayout;
    public final p2.l_2 interactionSource;
    public final p3.p_2 cursorBrush;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final X3.l_2 imeOptions;
    public final K0_2 keyboardActions;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function3 decorationBox;
    public final u1_2 scrollerPosition;
    public final int changed;
    public final int changedDefaults;

    /**
     * The parameter order matches the order forwarded in invoke. Neighbours share types: softWrap,
     * enabled and readOnly are booleans, maxLines and minLines are ints, and onValueChange and
     * onTextLayout are both Function1. A swap still compiles but passes the wrong value.
     */
    public TextFieldContent(X3.x_2 value, Function1 onValueChange, Modifier modifier, S3.X_2 textStyle, X3.G_2 visualTransformation, Function1 onTextLayout, p2.l_2 interactionSource, p3.p_2 cursorBrush, boolean softWrap, int maxLines, int minLines, X3.l_2 imeOptions, K0_2 keyboardActions, boolean enabled, boolean readOnly, Function3 decorationBox, u1_2 scrollerPosition, int changed, int changedDefaults) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set. changedDefaults goes through W2.z_2.E as it is.
        int flags = W2.z_2.E(this.changed | 1);
        int defaultFlags = W2.z_2.E(this.changedDefaults);
        // Composer, flags and defaultFlags must stay the last three arguments, in that order.
        s5.b_2.a(this.value, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.softWrap, this.maxLines, this.minLines, this.imeOptions, this.keyboardActions, this.enabled, this.readOnly, this.decorationBox, this.scrollerPosition, composer, flags, defaultFlags);
        return Ce.E_2.a;
    }
}
