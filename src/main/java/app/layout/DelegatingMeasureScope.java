/*
 * Measure scope that forwards every density, unit-conversion and lookahead query to a wrapped
 * LayoutScope but reports its own layout direction. Its layoutWithRulers returns a
 * MeasureResultImpl after clamping and range-checking the size. The same measurement can therefore
 * run under a direction different from the delegate's.
 */
package app.layout;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import errors.ErrorReporter;

import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingMeasureScope implements Density, LayoutScope {

    public final LayoutScope delegate;
    /**
     * Replaces the delegate's direction: getLayoutDirection returns this field instead of
     * forwarding.
     */
    public final LayoutDirection layoutDirection;

    public DelegatingMeasureScope(LayoutScope delegate, LayoutDirection layoutDirection) {
        super();
        this.delegate = delegate;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long dpSizeToSize(long size) {
        // Every conversion goes straight to delegate, so density and font scale always match it.
        return delegate.dpSizeToSize(size);
    }

    @Override
    public final float spToPx(long sp) {
        return delegate.spToPx(sp);
    }

    @Override
    public final float spToDp(long sp) {
        return delegate.spToDp(sp);
    }

    @Override
    public final long intPxToSp(int px) {
        return delegate.intPxToSp(px);
    }

    @Override
    public final long dpToSp(float dp) {
        return delegate.dpToSp(dp);
    }

    @Override
    public final float intPxToDp(int px) {
        return delegate.intPxToDp(px);
    }

    @Override
    public final float pxToDp(float px) {
        return delegate.pxToDp(px);
    }

    @Override
    public final float getDensity() {
        return delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return delegate.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return delegate.isLookingAhead();
    }

    @Override
    public final float dpToPx(float dp) {
        return delegate.dpToPx(dp);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public final int roundSpToPx(long sp) {
        return delegate.roundSpToPx(sp);
    }

    @Override
    public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 raise) {
        // Negative sizes are clamped to 0 first, so -5 becomes 0 rather than failing the range
        // check.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // each dimension has to fit into 24 bits
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            // For example, a width of 16777216 sets bit 24 and is reported through
            // ErrorReporter.fail.
            ErrorReporter.fail("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The result stores the clamped size together with alignmentLines and placementBlock as
        // given.
        MeasureResultImpl result = new MeasureResultImpl(width, height, alignmentLines, placementBlock);
        return result;
    }

    @Override
    public final long pxToSp(float px) {
        return delegate.pxToSp(px);
    }

    @Override
    public final int roundDpToPx(float dp) {
        return delegate.roundDpToPx(dp);
    }

    @Override
    public final long sizeToDpSize(long size) {
        return delegate.sizeToDpSize(size);
    }
}
