package app.composables;

import lang.VoidResult;

import app.chat3.ChatUiKt;
import app.ui.compose2.SurveyDivider;
import iconkit.AppUtils;

import labels.LabeledIcon;

import composition.ActiveComposer;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders labelInfo's label text. Any other kind renders its icon, with the content
 * description string read from labelInfo.
 */
public final class LabelComposable implements Function2 {
    public final int kind;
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
                // Skipped only when the low two flag bits equal 2 and the composer may skip.
                // Otherwise the string is resolved again on every run.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ActiveComposer) composer).isSkipping()) {
                    SurveyDivider.render(ChatUiKt.getStringRes(composer, this.labelInfo.labelRes), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    return VoidResult.INSTANCE;
                }
                ((ActiveComposer) composer).skipToGroupEnd();
                return VoidResult.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // The same skip rule applies, and skipToGroupEnd keeps the group closed when
                // skipping.
                if ((((Number) flagsArg).intValue() & 3) != 2 || !((ActiveComposer) composer2).isSkipping()) {
                    LabeledIcon info = this.labelInfo;
                    AppUtils.TintedIcon(info.icon, ChatUiKt.getStringRes(composer2, info.contentDescriptionRes), null, 0L, false, composer2, 0, 28);
                    return VoidResult.INSTANCE;
                }
                ((ActiveComposer) composer2).skipToGroupEnd();
                return VoidResult.INSTANCE;
        }
    }
}
