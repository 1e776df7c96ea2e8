/*
 * Deferred call to ComposeUtils.renderBubble that carries thirteen captured arguments plus two
 * flag words. Both values of kind lead to the same call with the same arguments, so the switch
 * does not change the result.
 */
package app.richtext3;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatUiItem;
import app.theme.SharedElementScope;
import runtime.ComposerUtils;

public final class ScaffoldContent implements Function2 {
    public final SharedElementScope data;
    public final Function2 hintStyle;
    public final float hintText;
    public final Function0 limit;
    public final boolean mode;
    public final Function1 negativeConfig;
    public final boolean pageCount;
    public final ChatUiItem positiveConfig;
    // Selects which branch invoke() takes.
    public final int kind;
    public final boolean visibility;
    public final boolean pageFlag;
    public final Function2 secondaryContent;
    public final boolean hintFlag;
    public final boolean modeFlag;
    /**
     * This flag word and changedFlags1 are both forwarded to renderBubble through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Parameter names do not match the fields: mode2 goes to visibility, pageCount2 to mode,
     * visibility2 to hintFlag and hintText2 to secondaryContent. Follow positions, not names, when
     * building one. kind is the sixteenth parameter but is stored first.
     */
    public ScaffoldContent(SharedElementScope owner, ChatUiItem padding, Function0 count, boolean mode2, boolean pageCount2, float pageSize, boolean btnText, boolean negativeConfig2, Function1 positiveConfig2, Function2 hintStyle2, Function2 hintText2, boolean visibility2, boolean mode3, int psb, int animationDuration, int kind) {
        this.kind = kind;
        this.data = owner;
        this.positiveConfig = padding;
        this.limit = count;
        this.visibility = mode2;
        this.mode = pageCount2;
        this.hintText = pageSize;
        this.pageCount = btnText;
        this.pageFlag = negativeConfig2;
        this.negativeConfig = positiveConfig2;
        this.hintStyle = hintStyle2;
        this.secondaryContent = hintText2;
        this.hintFlag = visibility2;
        this.modeFlag = mode3;
        this.changedFlags = psb;
        this.changedFlags1 = animationDuration;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        // Shared by both branches; it only ever holds hintStyle.
        Function2 function2;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                // Only the first flag word has its lowest bit forced on; the second is converted
                // as stored. For example, 4 and 4 become 5 and 4 before conversion.
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int flags1 = ComposerUtils.updateChangedFlags(this.changedFlags1);
                Function1 message = this.negativeConfig;
                function2 = this.hintStyle;
                ComposeUtils.renderBubble(this.data, this.positiveConfig, this.limit, this.visibility, this.mode,
                        this.hintText, this.pageCount, this.pageFlag, message, function2,
                        this.secondaryContent, this.hintFlag, this.modeFlag, composer, flags,
                        flags1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int flags1 = ComposerUtils.updateChangedFlags(this.changedFlags1);
                Function1 width = this.negativeConfig;
                function2 = this.hintStyle;
                ComposeUtils.renderBubble(this.data, this.positiveConfig, this.limit, this.visibility, this.mode,
                        this.hintText, this.pageCount, this.pageFlag, width, function2,
                        this.secondaryContent, this.hintFlag, this.modeFlag, composer, flags,
                        flags1);
                return Unit.INSTANCE;
            }
        }
    }
}
