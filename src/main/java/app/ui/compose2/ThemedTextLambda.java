package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

/**
 * One class serves two call shapes, chosen by kind. The fields are shared, so title, value and
 * extra hold different types per constructor and are cast back in invoke.
 */
public final class ThemedTextLambda implements Function2 {
    public final int kind;
    public final Object title;
    public final boolean selected;
    public final Se.a_2 onClick;
    public final boolean enabled;
    public final boolean checked;
    public final boolean bold;
    public final Object value;
    public final Object extra;
    public final int changedFlags;

    public ThemedTextLambda(String title, boolean selected, Se.a_2 onClick, boolean enabled, boolean checked, boolean bold, String value, DatePickerColors extra, int changedFlags) {
        // Kind 0 goes with the String and DatePickerColors shape, and the casts in case 0 of
        // invoke depend on it.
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

    public ThemedTextLambda(r2.y0_2 title, Boolean value, boolean selected, A2.a_2 extra, boolean enabled, boolean checked, boolean bold, Se.a_2 onClick, int changedFlags) {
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
            // The second argument is only checked to be a Number; its value is not read.
            case 0:
                ((Number) obj2).getClass();
                int changedFlags = this.changedFlags;
                // Bit 0 of the stored flags is always set here, e.g. 4 becomes 5.
                int updatedFlags = W2.z_2.E(changedFlags | 1);
                DatePickerSection.selectableItem((String) this.title, this.selected, this.onClick, this.enabled, this.checked, this.bold, (String) this.value, (DatePickerColors) this.extra, composer, updatedFlags);
                return Ce.E_2.a;
            // Any kind other than 0 lands here, passing the stored flags untouched and the
            // caller's int separately.
            default:
                return BooleanAttributeCollectorKt.i((r2.y0_2) this.title, (Boolean) this.value, this.selected, (A2.a_2) this.extra, this.enabled, this.checked, this.bold, this.onClick, this.changedFlags, composer, ((Number) obj2).intValue());
        }
    }
}
