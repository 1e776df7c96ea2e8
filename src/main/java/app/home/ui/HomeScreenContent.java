/*
 * Composable body that lays out the image feed screen through ButtonRow.renderLayout. It derives a
 * modifier from the TextFieldCallback and wraps a kind-14 ComposeContentLambda over the view
 * state, media and action callback as the inner content. It then passes that content together with
 * the other captured values. When the composer may skip, nothing is rebuilt.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.imagefeed.events.ImageFeedViewState;
import app.image.feed.MainMedia;
import app.ui.buttons.ButtonRow;
import app.ui.ComposeContentLambda;
import app.ui.text.TextFieldCallback;
import app.theme.SharedElementScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContent implements Function2 {
    public final SharedElementScope listState;
    public final r2.q0_2 navController;
    public final Function1 onAction;
    public final Function1 onDismiss;
    public final u2.B_2 sheetState;
    public final TextFieldCallback state;
    public final MainMedia uiState;
    public final ImageFeedViewState viewModel;

    /**
     * Arguments are stored as given; sheetState holds the u2.B_2 argument and navController holds
     * the r2.q0_2 one, despite the parameter names.
     */
    public HomeScreenContent(SharedElementScope sharedElementScope, ImageFeedViewState imageFeedViewState, Function1 onDismiss, u2.B_2 lazyListState, r2.q0_2 paddingValues, TextFieldCallback textFieldCallback, MainMedia mainMedia, Function1 onAction) {
        this.listState = sharedElementScope;
        this.viewModel = imageFeedViewState;
        this.onDismiss = onDismiss;
        this.sheetState = lazyListState;
        this.navController = paddingValues;
        this.state = textFieldCallback;
        this.uiState = mainMedia;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipped entirely when the low two changed bits equal 2 and the composer reports that it
        // may skip.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            Modifier modifier = l8.j_2.H(i3.o_2.x, this.state);
            // The inner content is recreated on each pass that is not skipped and is handed to
            // renderLayout as its content.
            e3.d_2 content = e3.e_2.d(-1273476613, new ComposeContentLambda(this.viewModel, this.uiState, this.onAction, 14), composer);
            ImageFeedViewState.Companion companion = ImageFeedViewState.Companion;
            ButtonRow.renderLayout(this.listState, this.viewModel, this.onDismiss, this.sheetState, this.navController, modifier, content, composer, 1572928);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
