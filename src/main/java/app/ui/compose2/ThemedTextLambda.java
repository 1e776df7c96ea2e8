/*
 * Function2 over a Composer and an int that replays one of two deferred calls, chosen by the kind
 * fixed in the constructor. Kind 0 calls DatePickerSection.selectableItem with flags that have bit
 * 0 set and have been updated. Kind 1 hands every field, the raw flags and the int to
 * BooleanAttributeCollectorKt.i and returns its result.
 */
package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.shape.CornerBasedShape;
import runtime.ComposerUtils;

public final class ThemedTextLambda implements Function2 {
    public final int kind;
    /**
     * title, value and extra are untyped because their types differ by kind. They hold a String, a
     * String and a DatePickerColors for kind 0, and a RowScope, a Boolean and a CornerBasedShape
     * for kind 1.
     */
    public final Object title;
    public final boolean selected;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean checked;
    public final boolean bold;
    public final Object value;
    public final Object extra;
    public final int changedFlags;

    public ThemedTextLambda(String title, boolean selected, Function0 onClick, boolean enabled, boolean checked, boolean bold, String value, DatePickerColors extra, int changedFlags) {
        this.kind = 0;
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
        this.checked = checked;
        this.bold = bold;
        this.value = value;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 reuses the same fields but takes its parameters in a different order from kind 0, so
     * onClick comes last here.
     */
    public ThemedTextLambda(RowScope title, Boolean value, boolean selected, CornerBasedShape extra, boolean enabled, boolean checked, boolean bold, Function0 onClick, int changedFlags) {
        this.kind = 1;
        this.title = title;
        this.value = value;
        this.selected = selected;
        this.extra = extra;
        this.enabled = enabled;
        this.checked = checked;
        this.bold = bold;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Number) obj2).getClass();
                int changedFlags = this.changedFlags;
                // For example, stored flags of 0 go in as 1.
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                DatePickerSection.selectableItem((String) this.title, this.selected, this.onClick, this.enabled, this.checked, this.bold, (String) this.value, (DatePickerColors) this.extra, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here. The int argument is unboxed with intValue, so
                // a null or non-Number argument throws.
                return BooleanAttributeCollectorKt.i((RowScope) this.title, (Boolean) this.value, this.selected, (CornerBasedShape) this.extra, this.enabled, this.checked, this.bold, this.onClick, this.changedFlags, composer, ((Number) obj2).intValue());
        }
    }
}
