/*
 * Composable bodies with the (Composer, changed) signature, where kind picks one. Kind 0 draws a
 * tinted refresh icon with a label from string resources, kind 1 draws nothing, and any other kind
 * draws the media library title through SurveyDivider.timestamp. The three static instances are
 * shared, so each body exists only once.
 */
package app.home.ui;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import app.chat3.ChatUiKt;
import app.icons.IconSet;
import app.ui.compose2.SurveyDivider;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory implements Function2 {
    /**
     * emptyContent is kind 1, mediaLibraryContent is kind 2 and refreshTabContent is kind 0; only
     * kind decides what is drawn.
     */
    public static final ComposableLambdaFactory emptyContent = new ComposableLambdaFactory(1);
    public static final ComposableLambdaFactory mediaLibraryContent = new ComposableLambdaFactory(2);
    public static final ComposableLambdaFactory refreshTabContent = new ComposableLambdaFactory(0);
    public final int kind;

    public ComposableLambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body is skipped only when the low two changed bits equal 2 and the composer
                // allows skipping; otherwise the icon is emitted.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    AppUtils.TintedIcon(IconSet.refresh, ChatUiKt.getStringRes(composer, R.string.grok_image_tab_refresh), null, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Both paths draw nothing; the check only decides whether skipToGroupEnd is
                // called.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same skip rule as the refresh case, applied here to the title.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer, R.string.media_library_title), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
