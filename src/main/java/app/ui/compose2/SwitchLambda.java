/*
 * Packs many different composable calls into one Function2 class. kind picks the target, the three
 * Object slots first, second and third hold that target's arguments, and changed holds its flag
 * word. invoke casts the slots to the types the chosen target expects and calls it with the
 * Composer it was given. Most kinds re-run their target with changed plus bit 0 and return Unit;
 * kinds 9 to 12 pass changed and the incoming int straight through and return whatever the target
 * returns.
 */
package app.ui.compose2;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import actions.ActionItem;
import ai.grok.image.ui.internal.ImageItems;
import blocks.BodyBlock;
import blocks.FooterBlock;
import blocks.HeaderBlock;
import blocks.ListBlock;
import blocks.RowBlock;
import buttons.ButtonSpec;
import camera.CameraHandle;
import app.richtext.ChatMessage;
import content.ContentItem;
import core.FunctionValue;
import kotlin.Unit;
import app.image.feed.DisplayMode;
import effects.EffectContent;
import elements.Elements;
import events.EventSink;
import functions.Supplier;
import geometry.GeometryItem;
import holders.ContentHolder;
import images.ImageEntry;
import lambdas.ContentLambda;
import loading.LoadingViews;
import maps.MapData;
import media.MediaItem;
import messages.MessageViews;
import model.ScreenModel;
import observers.LifecycleEffects;
import panels.Panels;
import runtime.ComposerUtils;
import screens.ScreenContent;
import sections.SectionViews;
import shared.SharedButtons;
import shared.SharedContent;
import sheets.PanelContent;
import sheets.PanelState;
import state.LoadState;
import text.TextValue;
import transitions.SharedElementContent;
import views.Views;
import app.collapsing.ChartWebViewKt;
import widgets.Widgets;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    /**
     * Selects the branch in invoke and is fixed at construction. Values 0 to 26 each have their
     * own case; every other value goes to SharedButtons.renderButton.
     */
    public final int kind;
    /**
     * Argument slots whose meaning depends on kind. The slot names do not give the call order; for
     * example, kinds 18 to 20 pass third before second.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Flag word for the target. Most kinds OR in bit 0 and pass it through updateChangedFlags;
     * kinds 9 to 12 pass it unchanged as a separate argument.
     */
    public final int changed;

    /**
     * Stores the Modifier in third and value in second, the reverse of the parameter order, so it
     * feeds branches that read the Modifier from third.
     */
    public SwitchLambda(Object obj, Modifier modifier, FunctionValue value, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.third = modifier;
        this.second = value;
        this.changed = i;
    }

    /**
     * General form: the three objects go into first, second and third in parameter order, and the
     * caller chooses kind. Nothing checks that the objects fit that kind, so a mismatch surfaces
     * as ClassCastException only when invoke runs.
     */
    public SwitchLambda(Object obj, Object obj2, Object obj3, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Fixes kind at 17. The lambda goes into first and panelState into second, which is how case
     * 17 reads them back when it calls PanelContent.show with second, third, first.
     */
    public SwitchLambda(PanelState panelState, Modifier modifier, ContentLambda lambda, int i) {
        this.kind = 17;
        this.second = panelState;
        this.third = modifier;
        this.first = lambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Integer, even where the int is not used,
        // so a non-Integer second argument throws whichever kind is set.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Worked example: a changed value of 6 becomes 7 before updateChangedFlags. The
                // same step appears in every branch except kinds 9 to 12.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                TitleRow.render((ContentLambda) this.first, (Modifier) this.third, (ContentLambda) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Same first-slot type, androidx.lifecycle.E_2, as kind 13, but here second is a
                // Function1 and third is a Supplier.
                LifecycleEffects.observe((androidx.lifecycle.E_2) this.first, (Function1) this.second, (Supplier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ((ScreenContent) this.first).render((ScreenModel) this.second, (EventSink) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 3, 25 and 26 all take a ContentItem first; only the second slot's type
                // tells them apart, so kind must match what was stored there.
                Widgets.renderCard((ContentItem) this.first, (TextValue) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 4, 5, 6 and 8, and the default branch, share the shape item, Supplier,
                // Modifier and differ only in the item type and the target.
                Panels.renderPanel((MediaItem) this.first, (Supplier) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Elements.renderElement((GeometryItem) this.first, (Supplier) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ImageItems.renderItem((ImageEntry) this.first, (Supplier) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Like kind 6, but the second slot must be a Function1 rather than a Supplier.
                Elements.renderImageEntry((ImageEntry) this.first, (Function1) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Views.renderAction((ActionItem) this.first, (Supplier) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kinds 9 to 12 return the target's own result rather than Unit. The stored
                // changed and the incoming int are passed as two separate arguments, without bit 0
                // being set.
                return HelpCenterSearchTopBarKt.a((Supplier) this.first, (Function1) this.second, (Function1) this.third, this.changed, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IntercomArticleSearchScreenKt.a((ArticleSearchState) this.first, (Supplier) this.second, (Function1) this.third, this.changed, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Here first must be a String and second a List; a null in either slot passes the
                // casts.
                return FooterNoticeKt.a((String) this.first, (List) this.second, (Supplier) this.third, this.changed, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return EmojiQuestionKt.a((List) this.first, (Answer) this.second, (Function1) this.third, this.changed, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Widgets.renderEffect((androidx.lifecycle.E_2) this.first, (EffectContent) this.second, (Function1) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                LoadingViews.renderLoadState((LoadState) this.first, (CameraHandle) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Views.renderMode((DisplayMode) this.first, (Function1) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Views.renderLabel((String) this.first, (Function1) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Reads the slots in second, third, first order, matching how the kind-17
                // constructor filled them.
                PanelContent.show((PanelState) this.second, (Modifier) this.third, (ContentLambda) this.first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Kinds 18 to 20 pass the Modifier from third before the Function1 from second,
                // unlike kind 22, which passes second before third.
                SectionViews.renderHeader((HeaderBlock) this.first, (Modifier) this.third, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SectionViews.renderFooter((FooterBlock) this.first, (Modifier) this.third, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SectionViews.renderBody((BodyBlock) this.first, (Modifier) this.third, (Function1) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The only branch whose second slot must be a Function2.
                SectionViews.renderRow((RowBlock) this.first, (Function2) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SectionViews.renderList((ListBlock) this.first, (Function1) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Here both second and third are Strings rather than a Modifier.
                MessageViews.renderMessage((ChatMessage) this.first, (String) this.second, (String) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // first must be an android.webkit.WebView instance.
                ChartWebViewKt.renderWebView((WebView) this.first, (String) this.second, (Supplier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SharedContent.render((ContentItem) this.first, (MapData) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SharedElementContent.render((ContentItem) this.first, (ContentHolder) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for kind 27 and for any value outside 0 to 26, so an unexpected kind renders
            // a button instead of failing at the switch.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SharedButtons.renderButton((ButtonSpec) this.first, (Supplier) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
