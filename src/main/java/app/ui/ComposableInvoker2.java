/*
 * Defers a call to one of eighteen functions that take a Composer. A constructor stores up to five
 * arguments, an int of change flags and an id, and invoke(composer, changed) casts the stored
 * slots back to the selected function's parameter types and makes the call. The typed constructors
 * fix the id and line their parameters up with the call that id makes, while the two generic
 * constructors take the id from the caller. Most branches pass the stored flags with bit 0 set
 * through ComposerUtils.updateChangedFlags and return E_2.a. Ids 9, 10 and 11 instead forward the
 * raw flags and the caller's changed value to a library helper and return its result.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;


import actions.ActionModifier;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import avatar.AvatarViews;

import avatarstyle.AvatarStyle;

import buttons.ButtonRow;

import app.chat2.AgentMessage;
import chat.ChatViewModel;

import chatcontext.ChatContext;

import chatevents.ChatComposeHelper;

import chatmessage.ChatMessageViews;

import collapsingheader.CollapsingHeaderBehavior;
import app.collapsing.CollapsingHeaderHelpers;
import app.collapsing.CollapsingHeaderState;

import app.dorvotra.ContentState;

import contentview.ContentViews;

import app.richtext.ChatMessage;
import conversation.ChatSlotsKt;

import app.chat.list.HistoryListItem;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import items.ItemScope;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lifecycleeffect.LifecycleHelpers;

import messageoptions.MessageAppearance;
import messageoptions.MessageCallbacks;

import app.chat.ui.PlayerComposablesKt;

import profile.ProfileHeaderKt;

import r2.o0;
import r2.q0_2;

import rowstate.ButtonRowState;

import grok.ui.history.SearchHistoryKt;

import searchresults.AppUtils;

import app.search.ConversationListData;
import searchstate.MfaNoDevicesState;

import app.theme.SharedElementScope;

import app.ui3.AppHelpers;

import textfield.TextFieldCallback;

/**
 * Calls one of several composables, chosen by {@link #id}, with the stored arguments.
 */
public final class ComposableInvoker2 implements Function2 {
   /**
    * Chooses the branch in invoke: ids 0 to 16 have their own case, and every other value,
    * including 17 from the ExoPlayer constructor, runs the default PlayerView call.
    */
   public final int id;
   /**
    * The four named slots and modifier are plain storage, and the type each one holds depends on
    * id; a slot holding the wrong type only fails with ClassCastException when invoke casts it,
    * not at construction.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object fourthArg;
   public final Object thirdArg;
   /**
    * Despite its name this is just the fifth slot: ids 6 and 7 keep a MessageAppearance and an
    * ComposableLambdaImpl here, and id 12 an androidx.lifecycle.E_2.
    */
   public final Object modifier;
   /**
    * Fixed at construction and read on each invoke; all fields are final, so repeated invokes
    * repeat the same call with the same arguments.
    */
   public final int changedFlags;

   /**
    * Fixes id 10; the parameters come in the order PostActivityV2Kt.b takes them, modifier first,
    * so reordering one side means reordering the other.
    */
   public ComposableInvoker2(Modifier modifier, Avatar firstArg, String secondArg, String thirdArg, Function0 fourthArg, int changedFlags) {
      this.id = 10;
      this.modifier = modifier;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes id 13; the view model goes into thirdArg and the callback into secondArg, and case 13
    * reads them back in this same parameter order for ChatEventContent.
    */
   public ComposableInvoker2(SharedElementScope firstArg, ChatViewModel thirdArg, TextFieldCallback secondArg, q0_2 fourthArg, Modifier modifier, int changedFlags) {
      this.id = 13;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes id 8; the parameter order matches InputButtonRow, with the o0 value in fourthArg and
    * the callback in secondArg.
    */
   public ComposableInvoker2(SharedElementScope firstArg, ButtonRowState thirdArg, o0 fourthArg, TextFieldCallback secondArg, Modifier modifier, int changedFlags) {
      this.id = 8;
      this.firstArg = firstArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.secondArg = secondArg;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes id 15; the header lambda, modifier, behavior, state and body are stored so that
    * CollapsingHeader receives them in this order.
    */
   public ComposableInvoker2(ComposableLambdaImpl firstArg, Modifier modifier, CollapsingHeaderBehavior secondArg, CollapsingHeaderState thirdArg, ComposableLambdaImpl fourthArg, int changedFlags) {
      this.id = 15;
      this.firstArg = firstArg;
      this.modifier = modifier;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes id 17, which has no case of its own and is served by the default branch, which calls
    * PlayerView with the arguments in this order.
    */
   public ComposableInvoker2(ExoPlayer firstArg, Modifier modifier, Function1 fourthArg, Function2 secondArg, Function2 thirdArg, int changedFlags) {
      this.id = 17;
      this.firstArg = firstArg;
      this.modifier = modifier;
      this.fourthArg = fourthArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes id 5; the order matches HistoryResults, including fourthArg before thirdArg for the two
    * callbacks.
    */
   public ComposableInvoker2(ConversationListData firstArg, o0 secondArg, Function1 fourthArg, Function1 thirdArg, Modifier modifier, int changedFlags) {
      this.id = 5;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.thirdArg = thirdArg;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes id 4; modifier sits third, exactly where HistoryStateContent expects it, followed by
    * fourthArg and then thirdArg.
    */
   public ComposableInvoker2(MfaNoDevicesState firstArg, o0 secondArg, Modifier modifier, Function1 fourthArg, Function1 thirdArg, int changedFlags) {
      this.id = 4;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.modifier = modifier;
      this.fourthArg = fourthArg;
      this.thirdArg = thirdArg;
      this.changedFlags = changedFlags;
   }

   /**
    * Generic form for the other ids: first to fourth fill firstArg to fourthArg and fifth fills
    * the modifier slot, which fits ids whose call takes its arguments in that order, such as 0, 1,
    * 2, 3, 6, 7, 9, 11 and 14.
    */
   public ComposableInvoker2(Object first, Object second, Object third, Object fourth, Object fifth, int changedFlags, int id) {
      this.id = id;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = third;
      this.fourthArg = fourth;
      this.modifier = fifth;
      this.changedFlags = changedFlags;
   }

   // The flag only selects this overload, which stores the fourth and fifth values the other way round.
   public ComposableInvoker2(Object first, Object second, Object third, Object fourth, Object fifth, int changedFlags, int id, boolean swapOrder) {
      // Ids 12 and 16 read the modifier slot before fourthArg, so with this overload their
      // caller's argument order equals the order of the call.
      this.id = id;
      this.firstArg = first;
      this.secondArg = second;
      this.thirdArg = third;
      this.modifier = fourth;
      this.fourthArg = fifth;
      this.changedFlags = changedFlags;
   }

   /**
    * composerArg must be a Composer and changedArg a Number; each branch casts both and then the
    * stored slots before making the single call for id.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            // Sets bit 0 of the stored flags before conversion, so a stored 6 becomes 6 | 1 = 7
            // while 7 stays 7; the converted value is the last int handed to the called function.
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            TextFieldCallback callback = (TextFieldCallback)this.secondArg;
            Function1 onSelect = (Function1)this.fourthArg;
            Modifier modifier = (Modifier)this.modifier;
            AppHelpers.SuggestionsRow((r2.w_2)this.firstArg, callback, (Set)this.thirdArg, onSelect, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Function0 secondAction = (Function0)this.fourthArg;
            Modifier modifier = (Modifier)this.modifier;
            ContentViews.ContentSection((SharedElementScope)this.firstArg, (ContentState)this.secondArg, (Function0)this.thirdArg, secondAction, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            String thirdText = (String)this.fourthArg;
            Modifier modifier = (Modifier)this.modifier;
            ProfileHeaderKt.ProfileHeader((Function0)this.firstArg, (String)this.secondArg, (String)this.thirdArg, thirdText, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Function0 secondAction = (Function0)this.fourthArg;
            Modifier modifier = (Modifier)this.modifier;
            ButtonRow.HistoryItemRow((SharedElementScope)this.firstArg, (HistoryListItem)this.secondArg, (Function0)this.thirdArg, secondAction, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 4: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Function1 firstCallback = (Function1)this.fourthArg;
            Function1 secondCallback = (Function1)this.thirdArg;
            SearchHistoryKt.HistoryStateContent((MfaNoDevicesState)this.firstArg, (o0)this.secondArg, (Modifier)this.modifier, firstCallback, secondCallback, composer, updatedFlags);
            return E_2.a;
         }
         case 5: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Function1 secondCallback = (Function1)this.thirdArg;
            Modifier modifier = (Modifier)this.modifier;
            SearchHistoryKt.HistoryResults((ConversationListData)this.firstArg, (o0)this.secondArg, (Function1)this.fourthArg, secondCallback, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 6: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            ChatMessageViews.ChatMessageItem((ChatMessage)this.firstArg, (ChatContext)this.secondArg, (Se.d_2)this.thirdArg, (MessageCallbacks)this.fourthArg, (MessageAppearance)this.modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 7: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.modifier;
            ChatSlotsKt.ChatSlotLayout((Function2)this.firstArg, (Se.d_2)this.secondArg, (Function2)this.thirdArg, (Se.d_2)this.fourthArg, content, composer, updatedFlags);
            return E_2.a;
         }
         case 8: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            TextFieldCallback callback = (TextFieldCallback)this.secondArg;
            Modifier modifier = (Modifier)this.modifier;
            ButtonRow.InputButtonRow((SharedElementScope)this.firstArg, (ButtonRowState)this.thirdArg, (o0)this.fourthArg, callback, modifier, composer, updatedFlags);
            return E_2.a;
         }
         // Unlike most branches, this one keeps the caller's changed value and passes it, together
         // with the raw stored flags, to the static helper on IntercomArticleSearchActivity, with
         // the activity itself as the first argument; it returns the helper's result instead of
         // E_2.a.
         case 9: {
            Composer composer = (Composer) composerArg;
            int changed = ((Number)changedArg).intValue();
            Function1 onAction = (Function1)this.modifier;
            int flags = this.changedFlags;
            return IntercomArticleSearchActivity.e((IntercomArticleSearchActivity)this.firstArg, (ArticleSearchState)this.secondArg, (Function0)this.thirdArg, (Function1)this.fourthArg, onAction, flags, composer, changed);
         }
         // Same pattern as id 9 without the local variables: the raw flags, composer and changed
         // value go to PostActivityV2Kt.b after the five slots, with modifier first.
         case 10:
            return PostActivityV2Kt.b((Modifier)this.modifier, (Avatar)this.firstArg, (String)this.secondArg, (String)this.thirdArg, (Function0)this.fourthArg, this.changedFlags, (Composer)composerArg, ((Number)changedArg).intValue());
         // Here all four callbacks, including the modifier slot, are Function0, with the media
         // item in firstArg; the raw flags and changed value follow as in id 9.
         case 11:
            return FileActionSheetKt.d((Answer.MediaAnswer.MediaItem)this.firstArg, (Function0)this.secondArg, (Function0)this.thirdArg, (Function0)this.fourthArg, (Function0)this.modifier, this.changedFlags, (Composer)composerArg, ((Number)changedArg).intValue());
         // The call takes the modifier slot before fourthArg, so the fifth constructor argument
         // feeds the fourth parameter unless the swapOrder overload was used.
         case 12: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            androidx.lifecycle.E_2 owner = (androidx.lifecycle.E_2)this.modifier;
            LifecycleHelpers.LifecycleAwareEffect((Activity)this.firstArg, (Boolean)this.secondArg, (Boolean)this.thirdArg, owner, (Function1)this.fourthArg, composer, updatedFlags);
            return E_2.a;
         }
         // Passes firstArg, thirdArg, secondArg and fourthArg in that order, matching the id 13
         // constructor's parameters rather than the slot names.
         case 13: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            ChatViewModel viewModel = (ChatViewModel)this.thirdArg;
            TextFieldCallback callback = (TextFieldCallback)this.secondArg;
            q0_2 padding = (q0_2)this.fourthArg;
            Modifier modifier = (Modifier)this.modifier;
            ChatComposeHelper.ChatEventContent((SharedElementScope)this.firstArg, viewModel, callback, padding, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 14: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Function2 content = (Function2)this.fourthArg;
            Modifier modifier = (Modifier)this.modifier;
            AppUtils.SearchResultsSection((ActionModifier)this.firstArg, (ActionModifier)this.secondArg, (AgentMessage)this.thirdArg, content, modifier, composer, updatedFlags);
            return E_2.a;
         }
         case 15: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            ComposableLambdaImpl header = (ComposableLambdaImpl)this.firstArg;
            ComposableLambdaImpl body = (ComposableLambdaImpl)this.fourthArg;
            CollapsingHeaderHelpers.CollapsingHeader(header, (Modifier)this.modifier, (CollapsingHeaderBehavior)this.secondArg, (CollapsingHeaderState)this.thirdArg, body, composer, updatedFlags);
            return E_2.a;
         }
         // Like id 12, this passes the modifier slot before fourthArg, which here holds an
         // AvatarStyle, in the call to renderAvatarOrLabel.
         case 16: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Modifier modifier = (Modifier)this.modifier;
            AvatarStyle style = (AvatarStyle)this.fourthArg;
            AvatarViews.renderAvatarOrLabel((ItemScope)this.firstArg, (String)this.secondArg, (String)this.thirdArg, modifier, style, composer, updatedFlags);
            return E_2.a;
         }
         // Reached by id 17 and by any id outside 0 to 16; unless firstArg holds an ExoPlayer or
         // null, an unexpected id fails here with ClassCastException.
         default: {
            Composer composer = (Composer) composerArg;
            ((Number)changedArg).intValue();
            int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
            Function2 firstContent = (Function2)this.secondArg;
            Function2 secondContent = (Function2)this.thirdArg;
            PlayerComposablesKt.PlayerView((ExoPlayer)this.firstArg, (Modifier)this.modifier, (Function1)this.fourthArg, firstContent, secondContent, composer, updatedFlags);
            return E_2.a;
         }
      }
   }
}
