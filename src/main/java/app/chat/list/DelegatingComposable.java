/*
 * Stores the arguments of one of five composable calls so Compose can repeat that call from a
 * Function2 given a Composer and an int. Each constructor fixes the variant, from 0 to 4, and
 * spreads its arguments over shared untyped slots. invoke casts those slots back for the matching
 * target and passes the captured changed mask, with its low bit set, through
 * ComposerUtils.updateChangedFlags. Because every constructor picks one of 0 to 4, the default
 * branch runs only for variant 4.
 */
package app.chat.list;

import app.chat.components.ChatComposables;
import app.chat.header.ChatListHeaderKt;
import app.chat.ui.ButtonRow;
import app.collapsing.CollapsingState;
import app.compose.ComposerUtils;
import app.compose.HeaderState;
import app.content.ContentSlot;
import app.icons.IconResource;
import app.image.feed.MainMedia;
import app.input.TextFieldCallback;
import app.items.ActionModifier;
import app.rows.RowsKt;
import app.theme.SharedElementScope;
import app.ui.compose2.RefreshController;
import app.ui.compose2.RefreshLayoutState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restart lambda that re-invokes one of several composables, chosen by {@link #variant},
 * with the arguments captured at construction.
 */
public final class DelegatingComposable implements Function2 {
    public final int variant;
    public final int changed;
    /**
     * The slots subject, secondary, callback, extra and tail change meaning by variant. For
     * example, callback is a Function1 for variants 0, 1 and 3, a CoroutineScope for 2 and a
     * String for 4.
     */
    public final Object subject;
    public final Object secondary;
    /**
     * The one boolean argument that each target takes, stored unboxed.
     */
    public final boolean flag;
    /**
     * Typed slot for the Function0 argument that every target receives. Variant 1 also keeps two
     * more Function0 values, in secondary and extra.
     */
    public final Function0 action;
    public final Object callback;
    public final Object extra;
    public final Object tail;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRow.HistoryList((SharedElementScope) this.subject, (ActionModifier) this.secondary, this.flag, this.action, (Function1) this.callback, (Function1) this.extra, (Modifier) this.tail, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ButtonRow.HistoryRow((HistoryListItem) this.subject, this.flag, this.action, (Function0) this.secondary, (Function1) this.callback, (Function0) this.extra, (Modifier) this.tail, composer2, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 2 passes the CoroutineScope kept in callback and the header state kept
                // in extra.
                ChatListHeaderKt.ChatListHeader((RefreshLayoutState) this.subject, (RefreshController) this.secondary, this.action, (CoroutineScope) this.callback, this.flag, (HeaderState) this.extra, (ContentSlot) this.tail, composer3, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // SurveyCard takes secondary before subject. The constructor therefore puts the
                // collapsing state in secondary and the scope in subject so these casts match.
                ChatComposables.SurveyCard((CollapsingState) this.secondary, (SharedElementScope) this.subject, (TextFieldCallback) this.extra, this.flag, (MainMedia) this.tail, (Function1) this.callback, this.action, composer4, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // IconRow gets two strings: the first from secondary and the second from callback,
                // with tail as the modifier between them.
                RowsKt.IconRow((IconResource) this.subject, (String) this.secondary, (Modifier) this.tail, (String) this.callback, this.flag, (Function2) this.extra, this.action, composer5, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0: the two Function1 callbacks go to callback and extra, in argument order.
     */
    public DelegatingComposable(SharedElementScope sharedElementScope, ActionModifier actionModifier, boolean flag, Function0 action, Function1 function1, Function1 function12, Modifier modifier, int changed) {
        this.variant = 0;
        this.subject = sharedElementScope;
        this.secondary = actionModifier;
        this.flag = flag;
        this.action = action;
        this.callback = function1;
        this.extra = function12;
        this.tail = modifier;
        this.changed = changed;
    }

    /**
     * Variant 1: the row item goes to subject, and its three extra lambdas go to secondary,
     * callback and extra.
     */
    public DelegatingComposable(HistoryListItem historyListItem, boolean flag, Function0 action, Function0 function0, Function1 function1, Function0 function02, Modifier modifier, int changed) {
        this.variant = 1;
        this.subject = historyListItem;
        this.flag = flag;
        this.action = action;
        this.secondary = function0;
        this.callback = function1;
        this.extra = function02;
        this.tail = modifier;
        this.changed = changed;
    }

    /**
     * Variant 2: the content slot is kept in tail, where other variants keep a modifier or media.
     */
    public DelegatingComposable(RefreshLayoutState refreshLayoutState, RefreshController refreshController, Function0 action, CoroutineScope coroutineScope, boolean flag, HeaderState headerState, ContentSlot contentSlot, int changed) {
        this.variant = 2;
        this.subject = refreshLayoutState;
        this.secondary = refreshController;
        this.action = action;
        this.callback = coroutineScope;
        this.flag = flag;
        this.extra = headerState;
        this.tail = contentSlot;
        this.changed = changed;
    }

    /**
     * Variant 3: the media value sits in tail and the text field callback in extra.
     */
    public DelegatingComposable(CollapsingState collapsingState, SharedElementScope sharedElementScope, TextFieldCallback textFieldCallback, boolean flag, MainMedia mainMedia, Function1 function1, Function0 action, int changed) {
        this.variant = 3;
        this.secondary = collapsingState;
        this.subject = sharedElementScope;
        this.extra = textFieldCallback;
        this.flag = flag;
        this.tail = mainMedia;
        this.callback = function1;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Variant 4: the composable lambda sits in extra, and the two strings land in secondary and
     * callback.
     */
    public DelegatingComposable(IconResource iconResource, String str, Modifier modifier, String str2, boolean flag, Function2 function2, Function0 action, int changed) {
        this.variant = 4;
        this.subject = iconResource;
        this.secondary = str;
        this.tail = modifier;
        this.callback = str2;
        this.flag = flag;
        this.extra = function2;
        this.action = action;
        this.changed = changed;
    }
}
