/*
 * Draws one model row: an intro block shown while enabled, an animated icon for the highlighted
 * state and shape, the text label, and a badge. The label and the badge both come from a single
 * search of text with ModelSelectorKt.bracketRegex.
 */
package app.imagefeed;

import androidx.compose.runtime.Composer;

import kotlin.ResultKt;

import collections.IndexedList;

import androidx.compose.runtime.internal.ComposableLambda;
import composables.ComposableLambdas;

import core.ResultPair;
import kotlin.Unit;

import icons.IconResource;

import immutable.LastItem;

import kotlin.jvm.functions.Function2;

import layout.ModifierFactory;

import material.TextComposable;

import modifiers.ModifierBuilder;

import runtime.ComposerImpl;

import text.StringEdits;
import text.Strings;
import text.TextMatch;
import text.TextPattern;

import app.chat.input.VisibilityContent;

public final class MessageContent implements Function2 {
   public final String text;
   public final boolean enabled;
   public final boolean highlighted;
   public final LastItem shape;
   public final long seed;

   public MessageContent(String text, boolean enabled, boolean highlighted, LastItem shape, long seed) {
      this.text = text;
      this.enabled = enabled;
      this.highlighted = highlighted;
      this.shape = shape;
      this.seed = seed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
      // skipped and Unit is returned.
      if ((changed & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      TextPattern pattern = ModelSelectorKt.bracketRegex;
      String text = this.text;
      // Only the first match from index 0 is used; any later matches stay in the label text.
      TextMatch match = pattern.find(text, 0);
      String bracket;
      if (match != null) {
         bracket = (String)((IndexedList)match.groupValues()).get(0);
         if (bracket == null) {
            bracket = "";
         }
      } else {
         bracket = "";
      }

      // The whole match (group 0) is cut out of text and the rest trimmed; with no match the label
      // is just the trimmed text. If text were "Fast [new]" with match "[new]" and group 1 "new",
      // the label would be "Fast" and the badge "new".
      String label = Strings.trim(StringEdits.replace(text, bracket, "")).toString();
      String badge = match != null ? (String)((IndexedList)match.groupValues()).get(1) : null;

      ComposableLambda intro = FeedbackAnalytics.lambda;
      ModifierFactory rowScope = ModifierFactory.INSTANCE;
      ResultKt.animatedVisibility(rowScope, this.enabled, null, null, null, null, intro, composer, 1572864);
      Boolean highlighted = this.highlighted;
      IconResource icon = ResultKt.iconFor(this.shape);
      androidx.compose.animation.a_2.b(new ResultPair(highlighted, icon), null, null, null, null, null, ComposableLambdas.lambdaInstance(1660528931, new SubscriptionBadge(this.seed), composer), composer, 1572864, 62);
      TextComposable.text(label, androidx.compose.animation.b_2.b(androidx.compose.foundation.layout.c_2.o(ModifierBuilder.INSTANCE, 0.0F, 0.0F, 4, 0.0F, 11), null, 3), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);

      // A null or blank badge hides the badge block, which is always the case when there was no
      // match.
      boolean hasBadge = !(badge == null || Strings.isBlank(badge));
      ResultKt.animatedVisibility(rowScope, hasBadge, null, null, null, null, ComposableLambdas.lambdaInstance(-1252275833, new VisibilityContent(badge, 1), composer), composer, 1572864);
      return Unit.INSTANCE;
   }
}
