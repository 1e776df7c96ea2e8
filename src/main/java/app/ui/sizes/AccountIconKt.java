/*
 * Draws a square avatar clipped to a circle in a Compose function that records per-parameter
 * change bits so it can skip unchanged recompositions. When LocalInspectionMode is true it paints
 * the bundled account vector with the overlay colors. Otherwise it builds a Coil request from name
 * and shows it through RemoteImageView with color-based placeholder and error painters. A restart
 * scope then keeps an AccountIconLambda that replays the call.
 */
package app.ui.sizes;

import app.layout.ScaleModes;
import androidx.compose.ui.layout.ContentScale;

import androidx.compose.ui.platform.InspectionModeKt;

import androidx.compose.runtime.ScopeUpdateScope;

import ai.x.grok.R;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.image.RemoteImageView;

import androidx.compose.ui.draw.ClipKt;

import app.compose.ColorUtils;
import app.compose.ComposeUtilsKt;

import functions.Supplier;

import androidx.compose.foundation.ImageKt;

import util.ImageUrls;
import util.ThemeColorSelector;


import kotlin.jvm.functions.Function2;

import app.compose2.ComposeUtils;

import androidx.compose.ui.graphics.painter.Painter;

import coil3.request.ImageRequest;
import coil3.request.ImageRequest.Builder;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

import style.ElementStyle;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.graphics.TintFilterKt;

import runtime.ModifierUtils;

import app.theme.ThemeColors;

public abstract class AccountIconKt {
   /**
    * Circle shape that clips the avatar in both branches and is handed back as iconStyle on
    * restart.
    */
   public static final Shape defaultIcon = RoundedCornerShapeKt.getCircleShape();

   /**
    * changed carries the caller's bits per parameter slot, and defaults has one bit per parameter
    * that should use its default: 4 for modifier, 0x10 for shape, 0x200 for enabled. Those
    * defaults are applied only when the body runs, not when it skips.
    */
   public static final void AccountIcon(String name, String imageUrl, Modifier modifier, ElementStyle elementStyle, Supplier shape, SizeDp size, Shape iconStyle, float scale, boolean visible, boolean enabled, Composer composer, int changed, int defaults) {
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-1089686852);
      // Collect which parameters changed since the last composition
      int dirty;
      // Each slot takes the higher of its two values when the composer reports a change and the
      // lower when not, for example 4 or 2 for name and 32 or 16 for imageUrl; slots the caller
      // already filled are kept as given.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(name) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(imageUrl) ? 32 : 16;
      }
      int modifierDefault = 4 & defaults;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty |= 0x180;
         currentModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         currentModifier = modifier;
         dirty |= composerImpl.changed(modifier) ? 256 : 128;
      } else {
         currentModifier = modifier;
      }
      // elementStyle's slot is filled with 0xc00 without asking the composer; the body never reads
      // it, so it never blocks skipping.
      int shapeDirty = dirty | 0xc00;
      int shapeDefault = 0x10 & defaults;
      Supplier currentShape;
      if (shapeDefault != 0) {
         shapeDirty = dirty | 0x6c00;
         currentShape = shape;
      } else if ((changed & 0x6000) == 0) {
         currentShape = shape;
         shapeDirty |= composerImpl.changedInstance(shape) ? 16384 : 8192;
      } else {
         currentShape = shape;
      }
      if ((0x30000 & changed) == 0) {
         shapeDirty |= composerImpl.changed(size) ? 131072 : 65536;
      }
      // 0x6d80000 does the same for the iconStyle, scale and visible slots, which the body also
      // never reads.
      int allDirty = 0x6d80000 | shapeDirty;
      int enabledDefault = defaults & 0x200;
      if (enabledDefault != 0) {
         allDirty = 0x36d80000 | shapeDirty;
      } else if ((0x30000000 & changed) == 0) {
         allDirty |= composerImpl.changed(enabled) ? 536870912 : 268435456;
      }
      ElementStyle currentElementStyle;
      Shape currentIconStyle;
      // Skips only when the composer allows it and every masked slot holds its unchanged value (2,
      // 16, 128 up to 268435456) with bit 0 clear, so name reporting 4 instead of 2 forces the
      // body to run.
      if ((0x12492493 & allDirty) == 306783378 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
         currentElementStyle = elementStyle;
         currentIconStyle = iconStyle;
      } else {
         Modifier emptyModifier = Modifier.Companion;
         if (modifierDefault != 0) {
            currentModifier = emptyModifier;
         }
         if (shapeDefault != 0) {
            currentShape = null;
         }
         if (enabledDefault != 0) {
            enabled = true;
         }
         int groupKey = ThemeColors.GROUP_KEY;
         composerImpl.startReplaceGroup(782970408);
         composerImpl.endReplaceGroup();
         // The value read is LocalInspectionMode; when true, the bundled drawable is drawn and no
         // image request is built.
         boolean darkTheme = (Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode());
         Shape iconShape = AccountIconKt.defaultIcon;
         if (darkTheme) {
            composerImpl.startReplaceGroup(-1497526384);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_vector_account, composerImpl, 0);
            Modifier iconModifier = ModifierUtils.background(AspectRatioKt.aspectRatio(ClipKt.clip(ModifierUtils.size(currentModifier,
                    size.value), iconShape), 1.0F, false), ComposeUtils.getCurrentOverlay(composerImpl).backgroundColor, RectangleShapeKt.getRectangleShape()).then(emptyModifier);
            long tint = ComposeUtils.getCurrentOverlay(composerImpl).iconColor;
            // imageUrl goes to Image's content-description parameter with its change bits
            // (allDirty & 0x70) in the matching slot, and the vector is tinted with the overlay
            // icon color.
            ImageKt.Image(painter, imageUrl, iconModifier, null, null, 1.0F, TintFilterKt.TintFilter(tint, 5), composerImpl, allDirty & 0x70 | 0x70000 & allDirty >> 6, 24);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-1496798256);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Builder builder = new Builder(context);
            // The request's data is name passed through ImageUrls.withVariant with the two suffix
            // strings; a null name leaves the data null.
            builder.data(name != null ? ImageUrls.withVariant(name, "_normal", "_reasonably_small") : null);
            ImageRequest request = builder.build();
            composerImpl.startReplaceGroup(-593179351);
            long baseColor = ThemeColors.BASE_COLOR;
            // The placeholder and error painters come from selector calls with identical
            // arguments, each in its own replace group with the same key.
            long placeholderColor = ThemeColorSelector.select(baseColor, ColorKt.Color(4280035640L), ColorKt.Color(4281283382L), composerImpl);
            composerImpl.endReplaceGroup();
            Painter placeholder = ColorUtils.painter(placeholderColor);
            composerImpl.startReplaceGroup(-593179351);
            long errorColor = ThemeColorSelector.select(baseColor, ColorKt.Color(4280035640L), ColorKt.Color(4281283382L), composerImpl);
            composerImpl.endReplaceGroup();
            Painter error = ColorUtils.painter(errorColor);
            ContentScale contentScale = ScaleModes.INSTANCE.getDEFAULT();
            Modifier imageModifier = AspectRatioKt.aspectRatio(ClipKt.clip(ModifierUtils.size(currentModifier, size.value), iconShape),
                    1.0F, false);
            composerImpl.startReplaceGroup(5004770);
            // True only when enabled's slot holds 0x20000000, its changed value, so a new
            // AgeVerificationUiStateCompanion is built only on the first pass or when enabled
            // changes; a defaulted enabled holds 0x30000000 and keeps the stored instance.
            int enabledChanged = (0x70000000 & allDirty) == 536870912 ? 1 : 0;
            Object remembered = composerImpl.rememberedValue();
            // Composer.Empty means nothing has been remembered in this slot yet.
            if (enabledChanged != 0 || remembered == Composer.Companion.getEmpty()) {
               remembered = new AgeVerificationUiStateCompanion(enabled);
               composerImpl.updateRememberedValue(remembered);
            }
            Function2 function = (Function2) remembered;
            composerImpl.endReplaceGroup();
            RemoteImageView.show(request, imageUrl, ((Modifier) ComposeUtilsKt.letIfNotNull(imageModifier, currentShape, function)).then(emptyModifier), placeholder, error, null, contentScale, null, composerImpl,
                    allDirty & 0x70, 31712);
            composerImpl.endReplaceGroup();
         }
         // Resets the four unread parameters to fixed values, so the restart lambda replays these
         // instead of the caller's; drawing is unaffected because the body never reads them.
         visible = false;
         currentElementStyle = null;
         currentIconStyle = iconShape;
         scale = 1.0F;
      }
      // When the composer returns a scope, it receives a lambda that calls AccountIcon again with
      // the current values and the original changed and defaults flags.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new AccountIconLambda(name, imageUrl, currentModifier, currentElementStyle, currentShape, size, currentIconStyle, scale, visible, enabled, changed, defaults));
      }
   }
}
