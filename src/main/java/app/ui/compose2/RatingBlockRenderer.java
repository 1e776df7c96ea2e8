/*
 * One Function2 with two behaviours, chosen by which constructor built it. The CacheHolder
 * constructor sets kind 0, and invoke then runs SurveyPanels.renderPanelForState again. The
 * BlockRenderData constructor sets kind 1, and invoke forwards to ConversationRatingBlockKt.a.
 * renderPanelForState installs a kind-0 instance as its restart callback, so that path re-enters
 * it with the captured label, modifier, colour and masks.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.compose.painter.CacheHolder;
import runtime.ComposerUtils;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.ConversationRatingBlockKt;

import kotlin.jvm.functions.Function2;

public final class RatingBlockRenderer implements Function2 {
    public final int kind;
    /**
     * Holds a CacheHolder when kind is 0 and a BlockRenderData when kind is 1. invoke casts by
     * kind, so the constructors must keep this pairing.
     */
    public final Object data;
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public RatingBlockRenderer(Modifier modifier, BlockRenderData blockRenderData, long color, String text, int changedFlags, int defaultFlags) {
        kind = 1;
        this.modifier = modifier;
        this.data = blockRenderData;
        this.color = color;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public RatingBlockRenderer(CacheHolder cacheHolder, String text, Modifier modifier, long color, int changedFlags, int defaultFlags) {
        kind = 0;
        this.data = cacheHolder;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Only this branch forces bit 0 and discards changedArg's value; a captured mask
                // of 6 becomes 7 before updateChangedFlags.
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                long color = this.color;
                int defaults = this.defaultFlags;
                Modifier modifier = this.modifier;
                String text = this.text;
                Object data = this.data;
                SurveyPanels.renderPanelForState((CacheHolder) data, text, modifier, color, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws on a null changedArg. Its value is forwarded as the last
                // argument, while the captured masks pass through without bit 0 and without
                // updateChangedFlags.
                int intValue = (Integer) changedArg;

                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                String text = this.text;
                long color = this.color;
                Modifier modifier = this.modifier;
                Object data = this.data;

                // Whatever a returns is handed back as is, instead of Unit.INSTANCE.
                return ConversationRatingBlockKt.a(modifier, (BlockRenderData) data, color, text, changed, defaults, composer, intValue);
            }
        }
    }
}
