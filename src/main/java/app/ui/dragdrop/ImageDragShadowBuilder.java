/*
 * Draws a drag shadow for the platform drag framework by running a Compose drawing block on the
 * platform canvas, and reports the shadow's size from a packed size value. The size long stores
 * width float bits in its high 32 bits and height float bits in its low 32 bits.
 * onProvideShadowMetrics unpacks it, while onDrawShadow hands it to the draw scope.
 */
package app.ui.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import runtime.DrawUtils;

public final class ImageDragShadowBuilder extends View.DragShadowBuilder {
    public final Function1 drawBlock;
    public final Density density;
    public final long size;

    public ImageDragShadowBuilder(Density density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    // Swaps in this builder's density, direction, canvas and size while the block draws, then restores them.
    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        CanvasDrawScope localDrawContext = new CanvasDrawScope();
        LayoutDirection localLayoutDirection = LayoutDirection.Ltr;
        Canvas localCanvas = AndroidCanvas_androidKt.EmptyCanvas;
        AndroidCanvas localCanvasWriter = new AndroidCanvas();
        // Wraps the platform canvas so the Compose draw block writes into the shadow canvas.
        localCanvasWriter.internalCanvas = canvas;
        CanvasDrawScope.DrawParams localDrawParams = localDrawContext.getDrawParams();
        Density localDensity = localDrawParams.getDensity();
        LayoutDirection localLayoutDirection2 = localDrawParams.getLayoutDirection();
        androidx.compose.ui.graphics.Canvas localInternalCanvas = localDrawParams.getCanvas();
        long localSize = DrawUtils.size(localDrawContext);
        localDrawParams.setDensity(this.density);
        localDrawParams.setLayoutDirection(localLayoutDirection);
        localDrawParams.setCanvas(localCanvasWriter);
        DrawUtils.setSize(localDrawContext, this.size);
        // Save and restore stop any transforms or clips the block applies from outliving the call.
        localCanvasWriter.save();
        this.drawBlock.invoke(localDrawContext);
        localCanvasWriter.restore();
        localDrawParams.setDensity(localDensity);
        localDrawParams.setLayoutDirection(localLayoutDirection2);
        localDrawParams.setCanvas(localInternalCanvas);
        DrawUtils.setSize(localDrawContext, localSize);
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long shadowSize = this.size;
        // Width comes from the high half; the low half, read below, gives height.
        float width = Float.intBitsToFloat((int) (shadowSize >> 32));
        Density density = this.density;
        // Each dimension is divided by density.getDensity() and then passed, with the density, to
        // DrawUtils.roundToPx to get whole pixels.
        int x = DrawUtils.roundToPx(density, width / density.getDensity());
        int y = DrawUtils.roundToPx(density, Float.intBitsToFloat((int) (shadowSize & 0xFFFFFFFFL)) / density.getDensity());
        outShadowSize.set(x, y);
        // The touch point sits at the shadow's center using integer division; for example, a 101
        // by 60 pixel shadow puts it at 50, 30.
        outShadowTouchPoint.set(x / 2, y / 2);
    }

}
