/*
 * Holds the arguments of one composable call so Compose can run that call again from a Function2
 * that takes a Composer and an int. A constructor fills four untyped slots (value, lead, handler,
 * payload) and the changed and defaults masks. invoke then casts each slot back to the type the
 * selected variant's target expects. The same slot carries different things per variant, so a
 * constructor and its switch case must agree on the slot order.
 */
package app.chat.list;

import app.banner.ActionBanner;
import app.chat.ui.ButtonRow;
import app.compose.ComposerUtils;
import app.content.ContentSlot;
import app.text.TextAppearance;
import ui.textfield.internal.ComposeTextFieldsKt;
import app.theme.SharedElementScope;

import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for composables taking four arguments plus changed and default flags,
 * chosen by {@link #variant}.
 */
public final class BoundComposable implements Function2 {
    /**
     * Selects the switch case. The three typed constructors fix it at 0, 1, 9 or 10, while the
     * generic constructor takes it from the caller.
     */
    public final int variant;
    public final Object value;
    public final Object lead;
    public final Object handler;
    public final Object payload;
    /**
     * Changed-flags mask captured from the original call. Cases 3 to 9 pass it on as is; the other
     * cases OR in 1 first.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged to every target.
     */
    public final int defaults;

    /**
     * Fills the slots for the theme call of variant 9: value holds the colors, lead the
     * typography, handler the shapes and payload the content lambda.
     */
    public BoundComposable(IntercomColors colors, IntercomTypography typography, Shapes shapes, Function2 content, int changed, int defaults) {
        this.variant = 9;
        this.value = colors;
        this.lead = typography;
        this.handler = shapes;
        this.payload = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for the variants with no typed constructor. The parameter order is lead, value,
     * payload, handler, which differs from the field order. A variant outside 0 to 9 falls through
     * to the ActionBanner branch, which needs payload to be an ActionBanner.
     */
    public BoundComposable(Object lead, Object value, Object payload, Object handler, int changed, int defaults, int variant) {
        this.variant = variant;
        this.lead = lead;
        this.value = value;
        this.payload = payload;
        this.handler = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0: value is the title, lead the modifier, payload the content and handler the action
     * for ButtonRow.TitledSection.
     */
    public BoundComposable(String title, Modifier modifier, Function2 content, Function0 action, int changed, int defaults) {
        this.variant = 0;
        this.value = title;
        this.lead = modifier;
        this.payload = content;
        this.handler = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1: the section goes into payload and the text appearance into handler, matching the
     * casts in case 1.
     */
    public BoundComposable(SharedElementScope scope, ChatSection section, TextAppearance appearance, Modifier modifier, int changed, int defaults) {
        this.variant = 1;
        this.value = scope;
        this.payload = section;
        this.handler = appearance;
        this.lead = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 10 reaches the default branch. That branch calls Content on the banner kept in
     * payload, passing the text, action and modifier.
     */
    public BoundComposable(ActionBanner banner, Modifier modifier, String text, Function0 action, int changed, int defaults) {
        this.variant = 10;
        this.payload = banner;
        this.lead = modifier;
        this.value = text;
        this.handler = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Cases 0, 1, 2 and the default read the int argument only as a Number and ignore
                // it. They pass the captured changed mask with its low bit ORed in through
                // ComposerUtils.updateChangedFlags, so a mask of 0 goes in as 1.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRow.TitledSection((String) this.value, (Modifier) this.lead, (Function2) this.payload, (Function0) this.handler, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRow.ChatSectionContent((SharedElementScope) this.value, (ChatSection) this.payload, (TextAppearance) this.handler, (Modifier) this.lead, composer2, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Case 2 has no typed constructor, so its slots come from the generic one: lead is
                // the modifier, value the label text, payload the appearance and handler the
                // content slot.
                ComposeTextFieldsKt.TextFieldLabel((Modifier) this.lead, (String) this.value, (TextAppearance) this.payload, (ContentSlot) this.handler, composer3, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                // Cases 3 to 9 cast the int argument to Integer, so a caller passing another
                // Number type fails here with ClassCastException. These cases hand the raw changed
                // and defaults masks plus this int to the target and return the target's result
                // instead of Unit.
                int intValue = (Integer) obj2;
                return FooterNoticeKt.g((Modifier) this.lead, (String) this.value, (List) this.payload, (Function0) this.handler, this.changed, this.defaults, composer4, intValue);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return FooterNoticeKt.c((Modifier) this.lead, (String) this.value, (String) this.payload, (List) this.handler, this.changed, this.defaults, composer5, intValue2);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return GifGridKt.c((Modifier) this.lead, (List) this.value, (Function1) this.payload, (Function1) this.handler, this.changed, this.defaults, composer6, intValue3);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                return MergedConversationRowKt.d((Modifier) this.lead, (String) this.value, (String) this.payload, (Function1) this.handler, this.changed, this.defaults, composer7, intValue4);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                return HelpCenterCollectionDetailsScreenKt.a((HelpCenterViewModel) this.lead, (String) this.value, (Function1) this.payload, (Function1) this.handler, this.changed, this.defaults, composer8, intValue5);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                return PreviewBottomBarKt.a((Modifier) this.lead, (PreviewUiState) this.value, (Function1) this.payload, (Function0) this.handler, this.changed, this.defaults, composer9, intValue6);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                return IntercomThemeKt.b((IntercomColors) this.value, (IntercomTypography) this.lead, (Shapes) this.handler, (Function2) this.payload, this.changed, this.defaults, composer10, intValue7);
            default:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                ActionBanner banner = (ActionBanner) this.payload;
                banner.Content((String) this.value, (Function0) this.handler, (Modifier) this.lead, composer11, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
