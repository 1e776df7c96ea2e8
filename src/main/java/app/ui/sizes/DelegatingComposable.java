/*
 * One Function2 class stands in for two restart lambdas. kind, fixed by whichever constructor ran,
 * decides whether invoke calls AppHelpers.AuthorHeader or
 * DatePickerSection.DatePickerSectionContent again. The untyped slots first to fifth hold that
 * call's arguments and are cast back in invoke, so each slot must keep the type its constructor
 * accepted. Both paths OR bit 0 into the saved flags, pass them through updateChangedFlags and
 * return Unit.
 */
package app.ui.sizes;

import kotlin.Unit;

import app.ui.compose2.DatePickerSection;
import app.ui.compose2.EmptyMarker;

import app.ui.compose3.Parser;

import runtime.ComposerUtils;

import text.TextWeight;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui3.AppHelpers;

import feed.FeedSource;

import header.HeaderContent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ranges.YearRange;

public final class DelegatingComposable implements Function2 {
   // Selects which composable this instance forwards to
   public final int kind;
   public final Modifier modifier;
   public final long value;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final int flags;

   /**
    * Date-picker form, kind 1: first holds the Function1, second the EmptyMarker, third the
    * Parser, fourth the YearRange and fifth the DatePickerColors.
    */
   public DelegatingComposable(Modifier modifier, long value, Function1 first, EmptyMarker second, Parser third, YearRange fourth, DatePickerColors fifth, int flags) {
      this.kind = 1;
      this.modifier = modifier;
      this.value = value;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flags = flags;
   }

   /**
    * Author-header form, kind 0: first and second hold the two strings, third the HeaderContent,
    * fourth the FeedSource and fifth the TextWeight.
    */
   public DelegatingComposable(String first, String second, HeaderContent third, Modifier modifier, FeedSource fourth, TextWeight fifth, long value, int flags) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.modifier = modifier;
      this.fourth = fourth;
      this.fifth = fifth;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Any kind other than 0 takes the date-picker path, so only the values the two constructors
      // set are meaningful.
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         TextWeight weight = (TextWeight) this.fifth;
         long value = this.value;
         AppHelpers.AuthorHeader((String) this.first, (String) this.second, (HeaderContent) this.third, this.modifier, (FeedSource) this.fourth, weight, value, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         DatePickerSection.DatePickerSectionContent(this.modifier, this.value, (Function1) this.first, (EmptyMarker) this.second, (Parser) this.third, (YearRange) this.fourth, (DatePickerColors) this.fifth, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
