/*
 * Composes one button per list element, each inside a movable group keyed by the element itself.
 * For each element, itemIcon yields the text and itemLabel yields an optional IconResource.
 * Whether that resource is present decides between M1_2.l and M1_2.d. The click handler is a
 * DeferredCall remembered in the composer and rebuilt only when the click function, the element or
 * its index changes.
 */
package app.compose3;

import app.common2.Unit;

import kotlin.collections.CollectionsKt;

import app.runtime.ComposerEmpty;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.M1_2;

import androidx.compose.ui.Modifier;

import functions.Supplier;

import app.icons.IconResource;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ItemListContent implements Function2 {
    public final int selectedIndex;

    public final Function3 itemIcon;

    public final Function3 itemLabel;

    public final Function2 onItemClick;

    public final List items;

    public ItemListContent(List items, int selectedIndex, Function3 itemIcon, Function3 itemLabel, Function2 onItemClick) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemIcon = itemIcon;
        this.itemLabel = itemLabel;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        Composer composer2 = (Composer) composer;
        // The whole list is skipped only when the low two bits of the flag argument equal 2 and
        // the composer is skipping. Otherwise every item is composed.
        if ((((Number) obj1).intValue() & 3) != 2 || !composer2.getSkipping()) {
            int i = 0;
            for (Object obj : items) {
                int m = i + 1;
                // i turns negative only after more than Integer.MAX_VALUE elements have wrapped
                // the int counter. That case goes to ArrayUtils.throwIndexOverflow.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Composer composerImpl = composer2;
                composerImpl.startMovableGroup(1919683817, obj);
                // i2 equals the zero-based index i. For example, the third element has i2 == 2 and
                // is selected when selectedIndex is 2.
                int i2 = m - 1;
                boolean selected = i2 == this.selectedIndex;
                Function3 function3 = this.itemIcon;
                Integer boxedZero = 0;
                // itemIcon's result is cast to String and used as the text. itemLabel's result is
                // cast to IconResource and may be null. Both receive the composer and a zero mask.
                String str = (String) function3.invoke(obj, composerImpl, boxedZero);
                Integer boxedZero2 = 0;
                IconResource iconResource = (IconResource) this.itemLabel.invoke(obj, composerImpl, boxedZero2);
                Object composeNodeFactory = ComposerEmpty.EMPTY;
                Modifier modifierBuilder = Modifier.Companion;
                Function2 function2 = this.onItemClick;
                if (iconResource == null) {
                    composerImpl.startReplaceableGroup(-619169068);
                    composerImpl.startReplaceableGroup(-1746271574);
                    // The non-short-circuit | makes all three changed calls run, so the composer
                    // records every current value on each pass. With ||, a true first check would
                    // leave the others unrecorded.
                    boolean changed = composerImpl.changedInstance(function2) | composerImpl.changed(obj) | composerImpl.changed(i2);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new DeferredCall is created when any input differs or when the slot still
                    // holds ComposerEmpty.EMPTY. Otherwise the remembered Supplier is reused.
                    if (changed || rememberedValue == composeNodeFactory) {
                        rememberedValue = new DeferredCall(function2, obj, i2, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Supplier supplier = (Supplier) rememberedValue;
                    composerImpl.endReplaceableGroup();
                    M1_2.l(selected, str, supplier, runtime.ModifierUtils.height(modifierBuilder, ButtonDefaults.height), composerImpl, 3072);
                    composerImpl.endReplaceableGroup();
                } else {
                    // The two branches use different outer group keys, so switching an item
                    // between having and lacking an icon does not reuse slots laid out for the
                    // other branch.
                    composerImpl.startReplaceableGroup(-618868554);
                    composerImpl.startReplaceableGroup(-1746271574);
                    boolean changed2 = composerImpl.changedInstance(function2) | composerImpl.changed(obj) | composerImpl.changed(i2);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed2 || rememberedValue2 == composeNodeFactory) {
                        rememberedValue2 = new DeferredCall(function2, obj, i2, 1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    Supplier supplier2 = (Supplier) rememberedValue2;
                    composerImpl.endReplaceableGroup();
                    M1_2.d(selected, str, iconResource, supplier2, runtime.ModifierUtils.height(modifierBuilder, ButtonDefaults.height), composerImpl, 24576);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endReplaceableGroup();
                i = m;
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
