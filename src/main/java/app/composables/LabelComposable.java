/*
 * Composable body bound to one LabeledIcon. Kind 0 renders the text of its labelRes string
 * resource; any other kind renders its icon, described by the contentDescriptionRes string. Both
 * skip when the low two flag bits equal 2 and the composer may skip.
 */
package app.composables;

import kotlin.Unit;

import app.chat3.ChatUiKt;
import app.ui.compose2.SurveyDivider;
import app.util.AppUtils;

import labels.LabeledIcon;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LabelComposable implements Function2 {
    public final int kind;
    /**
     * Kind 0 reads only labelRes; the other kinds read only icon and contentDescriptionRes.
     */
    public final LabeledIcon labelInfo;

    public LabelComposable(LabeledIcon labelInfo, int kind) {
        this.kind = kind;
        this.labelInfo = labelInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Example: flags 2 with a skipping composer go to skipToGroupEnd; flags 0 always
                // render.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    SurveyDivider.render(ChatUiKt.getStringRes(composer, this.labelInfo.labelRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) flagsArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    LabeledIcon info = this.labelInfo;
                    AppUtils.TintedIcon(info.icon, ChatUiKt.getStringRes(composer2, info.contentDescriptionRes), null, 0L, false, composer2, 0, 28);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
