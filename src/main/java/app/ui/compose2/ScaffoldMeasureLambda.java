/*
 * Measures and lays out a scaffold, subcomposing the top bar, snackbar, floating button, bottom
 * bar and main content under their ScaffoldSlot keys in that order. The button's left edge and its
 * offset from the bottom are worked out first, and the snackbar's offset is stacked on them. The
 * bars' sizes, or the insets when a bar is empty, become PaddingValues stored in the scaffold
 * state holder. All placeables and offsets go to a ScaffoldLayoutState, which places them in a
 * layout sized to the parent's maximum constraints.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.c_2;

import app.data.CollectionUtils;
import app.data.LayoutMode;
import constraints.ConstraintUtils;
import androidx.compose.ui.unit.Constraints;
import constraints.LayoutDirection;
import insets.ComposeState;
import insets.InsetsProvider;
import insets.PaddingValues;
import measure.DrawLayer;
import measure.MeasureScope;
import measure.SlotPlaceable;

import kotlin.jvm.functions.Function2;

public final class ScaffoldMeasureLambda implements Function2 {
    public final Function2 topBarContent;
    public final ComposeState layoutState;
    public final int fabPosition;
    public final Function2 mainContent;
    public final ScaffoldStateHolder scaffoldStateHolder;
    public final Function2 snackbarContent;
    public final Function2 bottomBarContent;
    public final Function2 fabContent;

    public ScaffoldMeasureLambda(ComposeState layoutState, Function2 topBarContent, Function2 snackbarContent, Function2 fabContent, int fabPosition, Function2 bottomBarContent, ScaffoldStateHolder scaffoldStateHolder, Function2 mainContent) {
        this.layoutState = layoutState;
        this.topBarContent = topBarContent;
        this.snackbarContent = snackbarContent;
        this.fabContent = fabContent;
        this.fabPosition = fabPosition;
        this.bottomBarContent = bottomBarContent;
        this.scaffoldStateHolder = scaffoldStateHolder;
        this.mainContent = mainContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object constraintsArg) {
        MeasureScope measureScope = (MeasureScope) scope;
        Constraints parentConstraints = (Constraints) constraintsArg;
        int maxWidth = Constraints.maxWidth(parentConstraints.packedValue);
        int maxHeight = Constraints.maxHeight(parentConstraints.packedValue);
        // The top bar, bottom bar and main content are measured with this copy; the snackbar and
        // button get it deflated by the insets.
        long looseConstraints = Constraints.copy(parentConstraints.packedValue, 0, 0, 0, 0, 10);
        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        ComposeState composeState = this.layoutState;
        int startInset = composeState.startInset(measureScope, layoutDirection);
        int endInset = composeState.endInset(measureScope, measureScope.getLayoutDirection());
        int bottomInset = composeState.bottomInset(measureScope);
        DrawLayer topBarPlaceable = ((SlotPlaceable) CollectionUtils.firstOf(measureScope.subcompose(ScaffoldSlot.TopBar, this.topBarContent))).measure(looseConstraints);
        SlotPlaceable snackbarMeasurable = (SlotPlaceable) CollectionUtils.firstOf(measureScope.subcompose(ScaffoldSlot.Snackbar, this.snackbarContent));
        // Negated sums of the side and bottom insets, handed to ConstraintUtils.deflate for the
        // snackbar and button.
        int horizontalInset = -startInset - endInset;
        int verticalInset = -bottomInset;
        DrawLayer snackbarPlaceable = snackbarMeasurable.measure(ConstraintUtils.deflate(looseConstraints, horizontalInset, verticalInset));
        DrawLayer fabPlaceable = ((SlotPlaceable) CollectionUtils.firstOf(measureScope.subcompose(ScaffoldSlot.Fab, this.fabContent))).measure(ConstraintUtils.deflate(looseConstraints, horizontalInset, verticalInset));
        int fabWidth = fabPlaceable.width;
        float spacing = ScaffoldLayout.Spacing;
        int fabPosition = this.fabPosition;
        Integer bottomBarHeightOrNull = null;
        // Left edge and height of the floating action button, or null when it is empty
        IntPair fabPlacement;
        // A button measured at 0 by 0 counts as absent, which also removes it from the snackbar
        // offset below.
        if (fabWidth == 0 && fabPlaceable.height == 0) {
            fabPlacement = null;
        } else {
            int fabHeight = fabPlaceable.height;
            int fabLeft;
            // 0 places the button at the start, 2 and 3 at the end, anything else centers it
            if (fabPosition == 0) {
                if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                    fabLeft = measureScope.roundToPx(spacing) + startInset;
                } else {
                    fabLeft = maxWidth - measureScope.roundToPx(spacing) - fabWidth - endInset;
                }
            } else if (fabPosition != 2 && fabPosition != 3) {
                // Centering accounts for the insets: with maxWidth 1080, fabWidth 168, startInset
                // 40 and endInset 0, the left edge is (1080 - 168 + 40) / 2 = 476.
                fabLeft = (maxWidth - fabWidth + startInset - endInset) / 2;
            } else if (measureScope.getLayoutDirection() != LayoutDirection.Ltr) {
                fabLeft = measureScope.roundToPx(spacing) + startInset;
            } else {
                // With maxWidth 1080, spacing rounding to 48 px, fabWidth 168 and no end inset,
                // the left edge is 1080 - 48 - 168 = 864. In right-to-left, the same position uses
                // the spacing plus the start inset.
                fabLeft = maxWidth - measureScope.roundToPx(spacing) - fabWidth - endInset;
            }
            fabPlacement = new IntPair(fabLeft, fabHeight);
        }
        DrawLayer bottomBarPlaceable = ((SlotPlaceable) CollectionUtils.firstOf(measureScope.subcompose(ScaffoldSlot.BottomBar, this.bottomBarContent))).measure(looseConstraints);
        // A bar of size 0 by 0 is treated as missing, both for the button offset and for the
        // bottom padding.
        boolean isBottomBarEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;
        Integer fabOffsetFromBottom;
        if (fabPlacement != null) {
            int fabHeight = fabPlacement.second;
            int offset;
            // Only with a non-empty bottom bar and a position other than 3 does the button sit
            // above the bar: bar 200, button 168 and spacing 48 give 416. Otherwise, including
            // position 3 with a bar present, the bottom inset takes the bar's place.
            if (!isBottomBarEmpty && fabPosition != 3) {
                int aboveBottomBar = bottomBarPlaceable.height + fabHeight;
                offset = measureScope.roundToPx(spacing) + aboveBottomBar;
            } else {
                int withSpacing = measureScope.roundToPx(spacing) + fabHeight;
                offset = composeState.bottomInset(measureScope) + withSpacing;
            }
            fabOffsetFromBottom = offset;
        } else {
            fabOffsetFromBottom = null;
        }
        int snackbarHeight = snackbarPlaceable.height;
        int snackbarOffsetFromBottom;
        // A zero-height snackbar gets offset 0. Otherwise it stacks on the button offset if there
        // is one, else on the bar height, else on the bottom inset. A 150 px snackbar over a
        // button offset of 416 gives 566.
        if (snackbarHeight != 0) {
            int base;
            if (fabOffsetFromBottom != null) {
                base = fabOffsetFromBottom;
            } else {
                Integer bottomBarHeight = bottomBarPlaceable.height;
                if (!isBottomBarEmpty) {
                    bottomBarHeightOrNull = bottomBarHeight;
                }
                base = bottomBarHeightOrNull != null ? bottomBarHeightOrNull.intValue() : composeState.bottomInset(measureScope);
            }
            snackbarOffsetFromBottom = snackbarHeight + base;
        } else {
            snackbarOffsetFromBottom = 0;
        }
        InsetsProvider insetsProvider = new InsetsProvider(composeState, measureScope);
        // An empty top bar pads by the top inset; otherwise its height in pixels is turned into
        // dp. The bottom padding follows the same rule with the bottom bar.
        float topPadding = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? insetsProvider.topInset() : measureScope.toDp(topBarPlaceable.height);
        float bottomPadding = isBottomBarEmpty ? insetsProvider.bottomInset() : measureScope.toDp(bottomBarPlaceable.height);
        float startPadding = c_2.e(insetsProvider, measureScope.getLayoutDirection());
        float endPadding = c_2.d(insetsProvider, measureScope.getLayoutDirection());
        PaddingValues paddingValues = new PaddingValues(startPadding, topPadding, endPadding, bottomPadding);
        // The padding is stored before the main content is subcomposed on the next line, so that
        // subcomposition runs with this pass's values already in the holder.
        this.scaffoldStateHolder.paddingState.setValue(paddingValues);
        DrawLayer mainPlaceable = ((SlotPlaceable) CollectionUtils.firstOf(measureScope.subcompose(ScaffoldSlot.MainContent, this.mainContent))).measure(looseConstraints);
        ScaffoldLayoutState layoutBlock = new ScaffoldLayoutState(mainPlaceable, topBarPlaceable, snackbarPlaceable, maxWidth, composeState, measureScope, maxHeight, snackbarOffsetFromBottom, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
        // The layout always takes the parent's maximum width and height, whatever the children
        // measured.
        return measureScope.layout(maxWidth, maxHeight, LayoutMode.Empty, layoutBlock);
    }
}
