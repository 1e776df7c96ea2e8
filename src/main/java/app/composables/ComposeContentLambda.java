/*
 * Restart body that, when invoked with a Composer and a flags Integer, reruns one of four
 * composables chosen by kind with arguments captured at construction. The loosely typed fields
 * content, onAction and extra hold different types per kind and are cast back in invoke. A kind
 * paired with the wrong types therefore fails with ClassCastException only when invoke runs, not
 * when the object is built.
 */
package app.composables;

import lang.VoidResult;

import composition.ComposerUtils;

import app.analytics2.VideoGenConfig;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.FeedbackUi;
import app.chat2.ChatUiItem;
import actionrow.ActionRowModel;

import common.CommonUtils;

import functions.Supplier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.metrics.MetricTracker;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Values 0, 1 and 2 have their own cases; any other value takes the action-row default.
     */
    public final int kind;
    public final Object content;
    public final boolean isVisible;
    public final Object onAction;
    public final boolean isEnabled;
    public final Object extra;
    /**
     * Changed-flag word from the original call. Kinds 0 and 2 and the default set bit 0 and pass
     * it through updateChangedFlags; kind 1 forwards it unchanged.
     */
    public final int changedBits;

    public ComposeContentLambda(ChatUiItem item, Function1 onAction, String extra, boolean isVisible, boolean isEnabled, int changedBits) {
        // Pins kind 2, so invoke casts content to ChatUiItem and extra to String.
        this.kind = 2;
        this.content = item;
        this.onAction = onAction;
        this.extra = extra;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.changedBits = changedBits;
    }

    public ComposeContentLambda(boolean isVisible, VideoGenConfig config, boolean isEnabled, Function1 onAction, Supplier extra, int changedBits) {
        // Pins kind 0; invoke casts content to VideoGenConfig and extra to Supplier.
        this.kind = 0;
        this.isVisible = isVisible;
        this.content = config;
        this.isEnabled = isEnabled;
        this.onAction = onAction;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    /**
     * Kind comes from the caller, so the types must match the branch. Kind 1 needs a
     * HomeHelpCenterData, a List and a MetricTracker; other non-pinned kinds need an
     * ActionRowModel, a Function2 and a Modifier.
     */
    public ComposeContentLambda(Object content, boolean isVisible, Object onAction, boolean isEnabled, Object extra, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.isVisible = isVisible;
        this.onAction = onAction;
        this.isEnabled = isEnabled;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int changed = this.changedBits;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Example: captured bits 6 become 7 before updateChangedFlags.
                int updatedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                CommonUtils.SelectableSurface(this.isVisible, (VideoGenConfig) this.content, this.isEnabled, (Function1) this.onAction, (Supplier) this.extra, composer, updatedFlags);
                return VoidResult.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                MetricTracker metricTracker = (MetricTracker) this.extra;
                // The helper's return value becomes the result of invoke in place of VoidResult.
                return SearchBrowseCardKt.b((HomeCards.HomeHelpCenterData) this.content, this.isVisible, (List) this.onAction, this.isEnabled, metricTracker, changed, composer2, intValue);
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(changed | 1);
                FeedbackUi.FeedbackActions((ChatUiItem) this.content, (Function1) this.onAction, (String) this.extra, this.isVisible, this.isEnabled, composer3, updatedFlags2);
                return VoidResult.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updatedFlags3 = ComposerUtils.updateChangedFlags(changed | 1);
                ChatComposablesKt.ActionRow((ActionRowModel) this.content, this.isVisible, (Function2) this.onAction, this.isEnabled, (Modifier) this.extra, composer4, updatedFlags3);
                return VoidResult.INSTANCE;
        }
    }
}
