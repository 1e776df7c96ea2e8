/*
 * Packs the arguments of one composable call into a two-argument function, so the call can run
 * later when a Composer and an Integer arrive. A constructor fixes kind and stores the call's
 * arguments in four generic Object slots, plus enabled and changedFlags. invoke then switches on
 * kind, casts the slots back to the types that kind's target expects, and calls the target. The
 * Integer argument is cast and dereferenced, but its value is never used. The flags passed to
 * every target come from changedFlags with its low bit forced on, run through z_2.E.
 */
package app.intercom.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import S2.D5_2;
import S2.j5_2;

import W2.z_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.ChatComposeHelper;
import app.composables.ComponentModel;
import app.forms.FormComponentsKt;
import app.gallery.GalleryImage;
import app.icons.IconResource;
import app.image.CommonUtils;
import app.image.feed.FeedListState;
import app.media.MediaItem;
import app.model.SelectionModel;
import app.sections.SectionLayoutKt;
import app.tabs.TabsState;
import ui.textfield.internal.ComposeTextFieldsKt;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches on kind to one of nine composables: kinds 0 to 7, plus a default for everything else.
 * The four Object fields change role per kind. For instance, label is read as a String in kinds 0
 * and 1, a Modifier in 2, 3, 4, 6 and 7, and an ComposableLambdaImpl in kind 5 and the default. A field stored
 * under the wrong kind fails with ClassCastException in invoke.
 */
public final class ComponentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 through 7 have cases, so 8, which the first constructor
     * sets, and any negative value or value above 7 fall to the SectionLayout default.
     */
    public final int kind;
    /**
     * Passed unchanged to every target, but its argument position varies: third in kinds 0 to 3,
     * first in kind 4, fourth in kinds 6 and 7.
     */
    public final boolean enabled;
    public final Object content;
    public final Object onChange;
    public final Object label;
    public final Object modifierField;
    /**
     * Never passed raw. Each branch ORs in 1 before calling z_2.E, so 4 becomes 5 and 5 stays 5.
     */
    public final int changedFlags;

    /**
     * Kind 8 has no case, so objects built here always reach the default branch. The parameter
     * types already match that branch's casts: Modifier for modifierField, Function2 for content
     * and onChange, ComposableLambdaImpl for label.
     */
    public ComponentLambda(Modifier modifierField, boolean enabled, Function2 content, Function2 onChange, ComposableLambdaImpl label, int changedFlags) {
        this.kind = 8;
        this.modifierField = modifierField;
        this.enabled = enabled;
        this.content = content;
        this.onChange = onChange;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    /**
     * The Modifier parameter is stored in label, not in modifierField. modifierField stays Object
     * because kinds 6 and 7 cast it to FeedListState and TabsState respectively. Nothing checks
     * that kind matches what the slots hold.
     */
    public ComponentLambda(Object content, Function1 onChange, Object modifierField, boolean enabled, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.onChange = onChange;
        this.modifierField = modifierField;
        this.enabled = enabled;
        this.label = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Same field layout as the constructor above, with modifierField holding an Function0, as kinds 2
     * to 4 read it.
     */
    public ComponentLambda(Object content, Function1 onChange, boolean enabled, Function0 modifierField, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.onChange = onChange;
        this.enabled = enabled;
        this.modifierField = modifierField;
        this.label = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Layout for kind 1: onChange holds the IconResource and content holds the Function1, so the
     * field names do not describe their roles here.
     */
    public ComponentLambda(String label, boolean enabled, Function1 content, IconResource onChange, Modifier modifierField, int changedFlags) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.content = content;
        this.onChange = onChange;
        this.modifierField = modifierField;
        this.changedFlags = changedFlags;
    }

    /**
     * Layout for kind 0: invoke hands the slots to ListRow in the order content, label, enabled,
     * onChange, modifierField.
     */
    public ComponentLambda(Function2 content, String label, boolean enabled, Function2 onChange, Function2 modifierField, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifierField = modifierField;
        this.changedFlags = changedFlags;
    }

    /**
     * Every slot except onChange is Object, so any kind can be built here. Kind 5 would need
     * content to be an A2.e_2, onChange to be castable to Function0, modifierField to be a j5_2
     * and label to be a ComposableLambdaImpl.
     */
    public ComponentLambda(boolean enabled, Object content, Ce.e_2 onChange, Object modifierField, Object label, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.onChange = onChange;
        this.modifierField = modifierField;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // The low bit is forced on before z_2.E: changedFlags 6 gives 7, and 7 stays 7.
                // The same derivation repeats in every branch.
                int flags = z_2.E(changedFlags | 1);
                FormComponentsKt.ListRow((Function2) this.content, (String) label, enabled, (Function2) this.onChange, (Function2) this.modifierField, composer, flags);
                return E_2.a;
            }
            case 1: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                IconResource iconResource = (IconResource) this.onChange;
                Modifier modifier = (Modifier) this.modifierField;
                ComposeTextFieldsKt.TextFieldSwitchRow((String) label, enabled, (Function1) this.content, iconResource, modifier, composer, flags);
                return E_2.a;
            }
            case 2: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                Function0 supplier = (Function0) this.modifierField;
                Modifier modifier = (Modifier) label;
                // D1_2.q receives content as a SelectionModel, enabled third, and the Function0
                // from modifierField fourth.
                D1_2.q((SelectionModel) this.content, (Function1) this.onChange, enabled, supplier, modifier, composer, flags);
                return E_2.a;
            }
            case 3: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                Function0 supplier = (Function0) this.modifierField;
                Modifier modifier = (Modifier) label;
                // Same slot layout as kind 2, except that content must hold a MediaItem.
                ChatComposeHelper.ChatMediaSlot((MediaItem) this.content, (Function1) this.onChange, enabled, supplier, modifier, composer, flags);
                return E_2.a;
            }
            case 4: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                Function0 supplier = (Function0) this.modifierField;
                Modifier modifier = (Modifier) label;
                // This is the only branch that passes enabled first, and content is read as a
                // List.
                D1_2.g(enabled, (List) this.content, (Function1) this.onChange, supplier, modifier, composer, flags);
                return E_2.a;
            }
            case 5: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                A2.e_2 model = (A2.e_2) this.content;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) label;
                // This is the only branch that reads onChange as a Function0 and modifierField as
                // a j5_2.
                D5_2.l(enabled, model, (Function0) this.onChange, (j5_2) this.modifierField, lambda, composer, flags);
                return E_2.a;
            }
            case 6: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                boolean isEnabled = enabled;
                Modifier modifier = (Modifier) label;
                // enabled goes fourth here, after the FeedListState read from modifierField.
                CommonUtils.ImageItemCard((GalleryImage) this.content, (Function1) this.onChange, (FeedListState) this.modifierField, isEnabled, modifier, composer, flags);
                return E_2.a;
            }
            case 7: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                ComponentModel model = (ComponentModel) this.content;
                boolean isEnabled = enabled;
                Modifier modifier = (Modifier) label;
                // Mirrors kind 6, but content is a ComponentModel and modifierField a TabsState.
                CommonUtils.ImageTabsSection(model, (Function1) this.onChange, (TabsState) this.modifierField, isEnabled, modifier, composer, flags);
                return E_2.a;
            }
            // Reached by kind 8 and by any kind outside 0 to 7. The casts match the first
            // constructor's parameter types.
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int flags = z_2.E(changedFlags | 1);
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) label;
                SectionLayoutKt.SectionLayout((Modifier) this.modifierField, enabled, (Function2) this.content, (Function2) this.onChange, lambda, composer, flags);
                return E_2.a;
            }
        }
    }
}
