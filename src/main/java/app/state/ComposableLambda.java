/*
 * Dispatches a call made with a Composer and an Integer to one of seventeen render functions,
 * chosen by kind. Each branch casts the two stored objects to the types that function expects and
 * forwards them with the composer. Each branch also forwards an adjusted flags value, derived by
 * passing flags through z_2.E with bit 0 set. Every branch returns E_2.a. The stored objects must
 * match the types for their kind, or the casts throw ClassCastException when invoke runs rather
 * than at construction. Kind 14 has its own constructor, which fixes the kind and the order of the
 * stored objects.
 */
package app.state;

import Ce.E_2;

import app.data.CommonUtils;

import app.chat.input.ChatInputContent;
import app.chat.input.PromptInput;

import app.ui.compose2.SlotScope;
import app.ui.compose2.SurveyDivider;
import app.ui.compose2.ScopedSlot;

import slot.ContentSlot;

import W2.w0_2;
import W2.z_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.v_2;

import com.google.android.gms.internal.measurement.M1_2;

import observable.ObservableHolder;

import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat3.ChatUiKt;

import e3.d_2;

import component.ComponentModel;
import permission.PermissionUtils;
import setter.StateSetter;
import conversation.ConversationHelpers;
import app.imagefeed2.HomePagerComponent;
import profile.ProfileForm;
import defaults.ConversationDefaults;
import wrapper.ComponentWrapper;
import cursor.CursorUtils;
import action.ActionBinding;
import host.ContentHost;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 15 each have a case, and any other value,
     * including negatives, falls to the ContentHost default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Caller-supplied bits. invoke never forwards them raw: most branches pass flags | 1 through
     * z_2.E, so a stored 4 becomes z_2.E(5).
     */
    public final int flags;

    /**
     * Parameters come in the order flags, kind, first, second, which differs from the field order;
     * callers must pass first and second in the order their kind's branch casts them.
     */
    public ComposableLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind to 14 and stores the callback in first and the modifier in second, matching the
     * casts in case 14.
     */
    public ComposableLambda(Modifier modifier, Function1 callback, int flags) {
        this.kind = 14;
        this.second = modifier;
        this.first = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i3 = this.kind;
        Composer composer = (Composer) obj;
        // Every branch dereferences num through getClass or intValue before rendering, so a null
        // Integer throws NullPointerException and nothing is drawn.
        Integer num = (Integer) obj2;
        switch (i3) {
            // Cases 0 to 5, 8, 11 and 15 pass first then second, followed by the composer and the
            // adjusted flags; only the target function and the casts differ.
            case 0:
                num.getClass();
                i = z_2.E(this.flags | 1);
                CommonUtils.ComponentContent((ComponentModel) this.first, (Modifier) this.second, composer, i);
                return E_2.a;
            case 1: {
                num.getClass();
                i = z_2.E(this.flags | 1);
                d_2 lambda = (d_2) this.second;
                ((ChatInputContent) this.first).Content(lambda, composer, i);
                return E_2.a;
            }
            case 2:
                num.getClass();
                i = z_2.E(this.flags | 1);
                CommonUtils.WeightedRow((PromptInput) this.first, (Modifier) this.second, composer, i);
                return E_2.a;
            case 3:
                num.getClass();
                i = z_2.E(this.flags | 1);
                PermissionUtils.LifecycleEffect((StateSetter) this.first, (v_2) this.second, composer, i);
                return E_2.a;
            case 4:
                num.getClass();
                i = z_2.E(this.flags | 1);
                ConversationHelpers.ObserveConversationEffects((HomePagerComponent) this.first, (ProfileForm) this.second, composer, i);
                return E_2.a;
            case 5:
                num.getClass();
                i = z_2.E(this.flags | 1);
                ConversationHelpers.ConversationBottomBar((HomePagerComponent) this.first, (Modifier) this.second, composer, i);
                return E_2.a;
            case 6:
                num.intValue();
                i = z_2.E(this.flags | 1);
                ((ScopedSlot) this.first).Content((SlotScope) this.second, composer, i);
                return E_2.a;
            case 7:
                num.intValue();
                i = z_2.E(this.flags | 1);
                SurveyDivider.Content((ContentSlot) this.first, (Function2) this.second, composer, i);
                return E_2.a;
            case 8:
                num.getClass();
                i = z_2.E(this.flags | 1);
                M1_2.k((ConversationDefaults) this.first, (Modifier) this.second, composer, i);
                return E_2.a;
            case 9:
                num.intValue();
                i = z_2.E(this.flags | 1);
                z_2.a((w0_2) this.first, (Function2) this.second, composer, i);
                return E_2.a;
            // Unlike kind 9, which takes a single w0_2, this branch requires first to hold a w0_2
            // array.
            case 10:
                num.intValue();
                i = z_2.E(this.flags | 1);
                z_2.b((w0_2[]) this.first, (Function2) this.second, composer, i);
                return E_2.a;
            case 11:
                num.getClass();
                i = z_2.E(this.flags | 1);
                PermissionUtils.WrapperContent((ComponentWrapper) this.first, (Modifier) this.second, composer, i);
                return E_2.a;
            case 12:
                num.intValue();
                // Unlike every other branch, the low bit is set after z_2.E rather than on its
                // input, so a stored 4 yields z_2.E(4) | 1, not z_2.E(5). second is passed on
                // without a cast.
                i = z_2.E(this.flags) | 1;
                ((d_2) this.first).d(this.second, composer, i);
                return E_2.a;
            case 13:
                num.intValue();
                i = z_2.E(this.flags | 1);
                ((ObservableHolder) this.first).Content(this.second, composer, i);
                return E_2.a;
            case 14:
                num.intValue();
                i = z_2.E(this.flags | 1);
                // The argument order differs here: adjusted flags first, then the composer, the
                // modifier from second and the callback from first.
                ChatUiKt.DrawWithCallback(i, composer, (Modifier) this.second, (Function1) this.first);
                return E_2.a;
            case 15:
                num.getClass();
                i = z_2.E(this.flags | 1);
                // The cast is to HashSet itself, so any other Set implementation stored in second
                // throws ClassCastException.
                HashSet set = (HashSet) this.second;
                CursorUtils.ActionSetContent((ActionBinding) this.first, set, composer, i);
                return E_2.a;
            // Reached for kind 16 and any value outside 0 to 15; first must be a ContentHost and
            // second a d_2.
            default: {
                num.getClass();
                i = z_2.E(this.flags | 1);
                d_2 lambda = (d_2) this.second;
                ((ContentHost) this.first).Content(lambda, composer, i);
                return E_2.a;
            }
        }
    }
}
