/*
 * Packs up to three object arguments and two ints so that one composable call can be replayed
 * later through the Function2 shape invoke(composer, changed). A constructor records classId and
 * the values. invoke switches on classId, casts the stored objects to the types that branch needs,
 * and forwards them with the composer. The same fields play different roles in different branches:
 * number and flags change position, and whichever int a branch treats as its changed value gets
 * its lowest bit set before W2.z_2.E is applied.
 */
package app.richtext;

import app.compose.text.TextContent;
import buttons.ButtonRow;
import app.image.result.LikedMediaPostsResult;
import profile.ProfileCardUi;
import selection.SelectionItem;
import selection.SelectionRow;

import app.ui.compose2.DatePickerSection;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.ComposerUtils;

public final class ComposableDispatch implements Function2 {
    // Selects which composable call this instance forwards to.
    public final int classId;
    /**
     * Most branches cast this to Modifier. Branch 4 casts it to LikedMediaPostsResult, 13 to
     * HelpCenterViewModel, 19 to String and 24 to TicketsScreenUiState.Content, so the stored
     * object must match the type that its classId expects.
     */
    public final Object primary;
    /**
     * In branches 0, 1, 27 and default this int is turned into the changed argument. In 2, 3 and 4
     * it is an ordinary argument, and in 5 to 26 it is forwarded unchanged beside flags.
     */
    public final int number;
    public final Object secondary;
    public final Object tertiary;
    /**
     * In branches 0, 1, 27 and default this is passed as-is as the last argument. In 2, 3 and 4 it
     * becomes the changed argument after | 1.
     */
    public final int flags;

    /**
     * Fixes classId to 2. That branch passes number straight through and derives its changed value
     * from flags, so flags 4 becomes 5 before W2.z_2.E.
     */
    public ComposableDispatch(Modifier modifier, int number, Function1 function, DatePickerColors colors, int flags) {
        this.classId = 2;
        this.primary = modifier;
        this.number = number;
        this.secondary = function;
        this.tertiary = colors;
        this.flags = flags;
    }

    /**
     * Fills the same fields as the four-object constructor but takes its parameters in a different
     * order. The modifier goes to primary, where the branches that take a Modifier read it.
     */
    public ComposableDispatch(Object secondary, Modifier modifier, Object tertiary, int number, int flags, int classId) {
        this.classId = classId;
        this.secondary = secondary;
        this.primary = modifier;
        this.tertiary = tertiary;
        this.number = number;
        this.flags = flags;
    }

    /**
     * A further ordering of the parameters (secondary, tertiary, modifier) that yields the same
     * field layout, again with the modifier stored in primary.
     */
    public ComposableDispatch(Object secondary, Object tertiary, Modifier modifier, int number, int flags, int classId) {
        this.classId = classId;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = modifier;
        this.number = number;
        this.flags = flags;
    }

    /**
     * General form that allows any object in primary, which branches 13, 19 and 24 need for their
     * first argument that is not a Modifier.
     */
    public ComposableDispatch(Object primary, Object secondary, Object tertiary, int number, int flags, int classId) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Fixes classId to 4 and stores state in secondary and callback in tertiary, matching the
     * casts that branch 4 performs.
     */
    public ComposableDispatch(LikedMediaPostsResult result, LazyListState state, int number, Function0 callback, int flags) {
        this.classId = 4;
        this.primary = result;
        this.secondary = state;
        this.number = number;
        this.tertiary = callback;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case casts to the types its target needs. If the constructor used does not fit the
        // classId, the mismatch surfaces as a ClassCastException only when invoke runs.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is cast and unboxed, but its value is discarded. This
                // branch builds its own changed value from number: for example, number 6 becomes 6
                // | 1 = 7 before W2.z_2.E.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.number | 1);
                ChatViewModel.ChatContent((Modifier) this.primary, (ChatMessageState) this.secondary, (Function3) this.tertiary, composer, updatedFlags, this.flags);
                // Branches that call a function directly, rather than returning its result, return
                // the shared Ce.E_2.a object.
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.number | 1);
                TextContent.Content((Modifier) this.primary, (ChatMessageState) this.secondary, (ComposableLambda) this.tertiary, (Composer) composerArg, updatedFlags2, this.flags);
                return Unit.INSTANCE;
            case 2:
                ((Number) changedArg).intValue();
                // Here number is a plain argument and flags supplies the changed value, the
                // reverse of branches 0 and 1.
                DatePickerSection.displayModeToggle((Modifier) this.primary, this.number, (Function1) this.secondary, (DatePickerColors) this.tertiary, (Composer) composerArg, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The argument order differs from the field order. secondary is passed first and
                // primary second, so the F5_2 value must be stored in secondary.
                DatePickerSection.timePicker((TimePickerState) this.secondary, (Modifier) this.primary, (TimePickerColors) this.tertiary, this.number, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Number) changedArg).intValue();
                ButtonRow.Row((LikedMediaPostsResult) this.primary, (LazyListState) this.secondary, this.number, (Function0) this.tertiary, (Composer) composerArg, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                // In branches 5 through 26 the target receives number, flags and the raw changed
                // int. Its return value is handed back unchanged, so this class applies no | 1
                // adjustment there.
                return ConversationEndedCardKt.c((Modifier) this.primary, (Function0) this.secondary, (ComposerState.ConversationEnded) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 6:
                return TicketHeaderKt.d((Modifier) this.primary, (String) this.secondary, (FontWeight) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 7:
                return AvatarIconKt.m((Modifier) this.primary, (AvatarWrapper) this.secondary, (Shape) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 8:
                return ConversationErrorScreenKt.b((ConversationUiState.Error) this.secondary, (Function0) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 9:
                return InlineSourcesSheetContentKt.a((List) this.secondary, (List) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 10:
                return TeammateSheetContentKt.b((Modifier) this.primary, (String) this.secondary, (ExpandedTeamPresenceState) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 11:
                return EventRowKt.b((Modifier) this.primary, (String) this.secondary, (AvatarWrapper) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 12:
                return FinStreamingRowKt.d((List) this.secondary, (StreamingPart) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 13:
                return HelpCenterScreenKt.a((HelpCenterViewModel) this.primary, (List) this.secondary, (Function0) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 14:
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) this.secondary, (Function1) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 15:
                return ArticleRowComponentKt.d((Modifier) this.primary, (CollectionDetailsRow.ArticleRow) this.secondary, (Function1) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 16:
                return CollectionRowComponentKt.c((CollectionRowData) this.secondary, (Function1) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 17:
                return HomeHeaderKt.c((Modifier) this.primary, (HomeUiState.Error.ErrorHeader) this.secondary, (Function0) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 18:
                return ChatFullNotificationKt.f((Conversation) this.secondary, (AppConfig) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 19:
                // All three objects are cast to String here, so primary holds a String rather than
                // a Modifier.
                return InAppNotificationCardKt.d((String) this.primary, (String) this.secondary, (String) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 20:
                return CodeBlockKt.c((Block) this.secondary, (Modifier) this.primary, (Function1) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 21:
                return VideoFileBlockKt.a((Modifier) this.primary, (String) this.secondary, (String) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 22:
                return SurveyTopBarComponentKt.g((TopBarState) this.secondary, (Function0) this.tertiary, (Modifier) this.primary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 23:
                return FIleAttachmentListKt.d((Modifier) this.primary, (String) this.secondary, (FileType) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 24:
                // Reads primary as TicketsScreenUiState.Content and secondary as r2.o0; no
                // Modifier is involved in this branch.
                return TicketsScreenKt.a((TicketsScreenUiState.Content) this.primary, (PaddingValues) this.secondary, (Function1) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 25:
                return IntercomCardKt.b((Modifier) this.primary, (IntercomCardStyle.Style) this.secondary, (Function3) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 26:
                return PreviewUriKt.h((Modifier) this.primary, (ContentScale) this.secondary, (IntercomPreviewFile) this.tertiary, this.number, this.flags, (Composer) composerArg, ((Number) changedArg).intValue());
            case 27:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // As in branches 0 and 1, the changed value comes from number, and flags is the
                // trailing argument.
                SelectionRow.Show((Modifier) this.primary, (SelectionItem) this.secondary, (Function1) this.tertiary, composer3, ComposerUtils.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                // Reached for classId 28 and for any other value not listed above, including
                // negatives.
                ProfileCardUi.ProfileCard((Modifier) this.primary, (Function0) this.secondary, (ComposableLambda) this.tertiary, (Composer) composerArg, ComposerUtils.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
