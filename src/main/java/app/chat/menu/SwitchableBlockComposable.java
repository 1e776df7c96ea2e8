/*
 * Captures the arguments of one of six composable calls and replays them as a lambda taking a
 * Composer and an int. The six are a clickable row, a history list button row, B3_2.c, an Intercom
 * text block, an Intercom card, and t5.h_2.d. Four constructors fix variant to 0, 1, 3 or 5. The
 * fifth takes variant from its caller, for cases 2 and 4, which share one field layout. Cases 3
 * and 4 pass the runtime int and the stored flags unchanged and return the callee's result. The
 * other cases set bit 0 of the stored flags, pass them through z_2.E, and return E_2.a.
 */
package app.chat.menu;

import Ce.E_2;
import Ce.e_2;

import S2.B3_2;
import S2.X1_2;

import Se.a_2;

import W2.z_2;

import app.chat.list.HistoryListItem;

import app.icons.IconResource;

import app.ui.buttons.ButtonRow;
import app.ui.rows.ClickableRows;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import e3.d_2;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import p2.l_2;

public final class SwitchableBlockComposable implements Function2 {
    public final Object content;
    public final boolean flag;
    public final Object modifier;
    public final Object second;
    public final e_2 supplier;
    public final int changed;
    public final int changed2;
    public final Object third;
    /**
     * Cases 0 to 4 are explicit. Every other value, including the 5 set by the last constructor,
     * takes the default branch to t5.h_2.d.
     */
    public final int variant;

    /**
     * The four a_2 callbacks go into supplier, second, third and modifier, and case 1 passes them
     * back in that same order.
     */
    public SwitchableBlockComposable(HistoryListItem historyListItem, a_2 supplier, a_2 supplier2, a_2 supplier3, a_2 supplier4, boolean z, int i, int i2) {
        this.variant = 1;
        this.content = historyListItem;
        this.supplier = supplier;
        this.second = supplier2;
        this.third = supplier3;
        this.modifier = supplier4;
        this.flag = z;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * Variant comes from the caller. Only cases 2 and 4 read the fields in this layout. Case 2
     * casts content to X1_2 and case 4 casts it to IntercomCardStyle.Style, so the object passed
     * must match the variant chosen.
     */
    public SwitchableBlockComposable(a_2 supplier, Modifier modifier, boolean z, Object obj, l_2 interactionSource, e_2 actionCallback, int i, int i2, int i3) {
        this.variant = i3;
        this.content = obj;
        this.supplier = supplier;
        this.third = actionCallback;
        this.modifier = modifier;
        this.second = interactionSource;
        this.flag = z;
        this.changed = i;
        this.changed2 = i2;
    }

    public SwitchableBlockComposable(IconResource iconResource, String str, String str2, a_2 supplier, Modifier modifier, boolean z, int i, int i2) {
        this.variant = 0;
        this.content = iconResource;
        this.second = str;
        this.third = str2;
        this.supplier = supplier;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * The second Function1 is stored in supplier, and case 3 passes it as the last callback.
     */
    public SwitchableBlockComposable(Modifier modifier, BlockRenderData blockRenderData, SuffixText suffixText, Function1 function1, boolean z, Function1 function12, int i, int i2) {
        this.variant = 3;
        this.modifier = modifier;
        this.content = blockRenderData;
        this.second = suffixText;
        this.third = function1;
        this.flag = z;
        this.supplier = function12;
        this.changed = i;
        this.changed2 = i2;
    }

    /**
     * The third Function2 is stored in supplier, and the default case passes it last.
     */
    public SwitchableBlockComposable(d_2 composableLambda, Modifier modifier, Function2 function2, boolean z, Function2 function22, Function2 function23, int i, int i2) {
        this.variant = 5;
        this.content = composableLambda;
        this.modifier = modifier;
        this.second = function2;
        this.flag = z;
        this.third = function22;
        this.supplier = function23;
        this.changed = i;
        this.changed2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.modifier;
        boolean z = this.flag;
        Object obj4 = this.second;
        Object obj5 = this.third;
        Object obj6 = this.supplier;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = this.changed | 1;
                int i2 = this.changed2;
                ClickableRows.ClickableRow((IconResource) this.content, (String) obj4, (String) obj5, (a_2) obj6, (Modifier) obj3, z, composer, z_2.E(changed), i2);
                return E_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = this.changed | 1;
                int i3 = this.changed2;
                ButtonRow.render((HistoryListItem) this.content, (a_2) obj6, (a_2) obj4, (a_2) obj5, (a_2) obj3, z, composer2, z_2.E(changed2), i3);
                return E_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = this.changed | 1;
                Function2 function2 = (Function2) obj5;
                int i4 = this.changed2;
                B3_2.c((a_2) obj6, (Modifier) obj3, z, (X1_2) this.content, (l_2) obj4, function2, composer3, z_2.E(changed3), i4);
                return E_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                // Unlike the cases that set bit 0, this case passes the runtime int to the callee
                // along with the stored flags, all unchanged.
                int intValue = ((Integer) obj2).intValue();
                int i5 = this.changed;
                int i6 = this.changed2;
                // TextBlockKt.j's return value is returned as is, not replaced with E_2.a.
                return TextBlockKt.j((Modifier) obj3, (BlockRenderData) this.content, (SuffixText) obj4, (Function1) obj5, z, (Function1) obj6, i5, i6, composer4, intValue);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i7 = this.changed;
                int i8 = this.changed2;
                // Like case 3, this passes the raw int and the unchanged flags, and returns
                // IntercomCardKt.a's own result.
                return IntercomCardKt.a((a_2) obj6, (Modifier) obj3, z, (IntercomCardStyle.Style) this.content, (l_2) obj4, (Function3) obj5, i7, i8, composer5, intValue2);
            // Reached for variant 5 and for any value not listed above.
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = this.changed | 1;
                int i9 = this.changed2;
                t5.h_2.d((d_2) this.content, (Modifier) obj3, (Function2) obj4, z, (Function2) obj5, (Function2) obj6, composer6, z_2.E(changed4), i9);
                return E_2.a;
        }
    }
}
