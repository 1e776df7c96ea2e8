/*
 * Restartable body for many small composables that take the same parameters: changed mask,
 * Supplier content, Composer and Modifier. variant picks which one to call, and the saved content,
 * modifier and changed mask are replayed on each invocation. The two constructors take content and
 * modifier in either order but fill the same fields.
 */
package task.overlay;

import app.common2.Unit;

import actions.ComposeUtils;

import composition.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.play_billing.h_2;

import kotlin.jvm.functions.Function2;

import buttons.ButtonRow;

import grok.ui.history.SearchHistoryKt;

import app.util3.AppUtils;

import app.chat.ui2.CodeBlockComponents;

import contentui.ComposableHelpers;

import functions.Supplier;

import widgets.WidgetComposables;

public final class ComposableWrapper implements Function2
{
    /**
     * Selects the target composable. Values 0 to 13 map to fixed calls, and anything else goes to
     * the default branch.
     */
    public final int variant;
    public final Supplier content;
    public final Modifier modifier;
    /**
     * The changed mask captured from the original call. This saved mask is replayed, not the one
     * passed to invoke.
     */
    public final int changed;
    
    public ComposableWrapper(Supplier content, Modifier modifier, int changed, int variant)
    {
        this.variant = variant;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
    
    public ComposableWrapper(Modifier modifier, Supplier content, int changed, int variant)
    {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (this.variant) {
         case 0:
            // Every branch first ORs 1 into the stored mask and passes it through
            // ComposerUtils.refreshChangedFlags. Arguments then follow in the order mask, content,
            // composer, modifier.
            h_2.k(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 1:
            ButtonRow.LeadingButtonRow(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 2:
            ButtonRow.ButtonRowContent(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 3:
            ButtonRow.TrailingButtonRow(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 4:
            WidgetComposables.BackHandlingContent(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 5:
            WidgetComposables.AppBarTokenContent(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 6:
            D1_2.a(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 7:
            D1_2.r(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 8:
            SearchHistoryKt.UpgradeButton(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 9:
            AppUtils.ResetButton(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 10:
            ComposeUtils.renderUnlikeAction(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 11:
            ComposeUtils.renderClickable(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 12:
            // Variants 12 and 13 both call ComposableHelpers.renderContent with identical
            // arguments.
            ComposableHelpers.renderContent(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         case 13:
            ComposableHelpers.renderContent(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
            break;
         default:
            // Variant 14 and any other unmatched value end up here, in
            // CodeBlockComponents.CopyButton.
            CodeBlockComponents.CopyButton(ComposerUtils.refreshChangedFlags(changed | 1), this.content, composer, this.modifier);
      }

      return Unit.INSTANCE;
   }
}
