/*
 * A composable content lambda for the loaded image feed state. It takes the conversation component
 * out of an ImageFeedLoaded state and draws the model selector sheet with it, at full width and
 * padded by the theme spacing, together with the given shared element scope, click callback and
 * audio stats. When the low two flag bits equal 2 and the composer is skipping, it skips to the
 * group end instead.
 */
package app.imagefeed2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.chat3.ChatUiKt;
import app.modifier.ModifierBuilder;
import app.theme.SharedElementScope;
import app.ui.text.TextFieldCallback;
import app.ui.views.AudioStats;
import app.ui.views.SpacerHelper;
import app.ui.views.ThemeProvider;
import app.ui.views.ViewHolder;

import conversation.ConversationComponent;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageFeedContentComposable implements Function2 {
    public final SharedElementScope host;
    public final ImageFeedUiState uiState;
    public final TextFieldCallback onClick;
    public final AudioStats insets;

    public ImageFeedContentComposable(SharedElementScope sharedElementScope, ImageFeedUiState imageUiState, TextFieldCallback textFieldCallback, AudioStats audioStats) {
        this.host = sharedElementScope;
        this.uiState = imageUiState;
        this.onClick = textFieldCallback;
        this.insets = audioStats;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // uiState must be an ImageFeedLoaded here; any other state fails the cast with
            // ClassCastException.
            ConversationComponent data = ((ImageFeedLoaded) this.uiState).data;
            Modifier modifier = d_2.c(ModifierBuilder.INSTANCE, 1.0f);
            // Reading the field makes sure the holder class is initialised first.
            WeakHashMap weakHashMap = ViewHolder.cache;
            // The padding reads its spacing from the theme current in this composition, so it
            // follows theme changes on recomposition.
            Modifier modifier2 = SpacerHelper.padding(modifier, ThemeProvider.current(composer).spacing);
            TextFieldCallback textFieldCallback = this.onClick;
            ChatUiKt.ModelSelectorSheet(this.host, data, textFieldCallback, this.insets, false, modifier2, composer, 24576);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
