package app.action;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The shared composable bodies of FooterComposableKeys, SettingsComposableKeys,
 * SheetComposableKeys and ToolbarComposableKeys; one instance per key, wrapped once in a ComposableLambdaImpl.
 */
public enum StyleKeyLambda implements Function2<Composer, Integer, Unit> {
    FOOTER_CONTENT,
    SETTINGS_CONTENT,
    SHEET_CONTENT,
    TOOLBAR_CONTENT;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // No arguments: when nothing changed and the composer may skip, the group is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
