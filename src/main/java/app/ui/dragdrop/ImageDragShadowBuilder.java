package app.ui.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Draws a drag shadow of the given size by running drawBlock against the system canvas.
 */
public final class ImageDragShadowBuilder extends View.DragShadowBuilder {
    public final Function1 drawBlock;
    public final f4.d_2 density;
    public final long size;

    public ImageDragShadowBuilder(f4.d_2 density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    // Swaps in this builder's density, direction, canvas and size while the block draws, then restores them.
    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        r3.b_2 localDrawContext = new r3.b_2();
        f4.m_2 localLayoutDirection = f4.m_2.Ltr;
        Canvas localCanvas = p3.c_2.a;
        p3.b_2 localCanvasWriter = new p3.b_2();
        localCanvasWriter.a = canvas;
        r3.a_2 localDrawParams = localDrawContext.x;
        f4.c_2 localDensity = localDrawParams.a;
        f4.m_2 localLayoutDirection2 = localDrawParams.b;
        p3.r_2 localInternalCanvas = localDrawParams.c;
        long localSize = localDrawParams.d;
        localDrawParams.a = this.density;
        localDrawParams.b = localLayoutDirection;
        localDrawParams.c = localCanvasWriter;
        localDrawParams.d = this.size;
        // The block is bracketed by f() and s() on the wrapped system canvas.
        localCanvasWriter.f();
        this.drawBlock.invoke(localDrawContext);
        localCanvasWriter.s();
        localDrawParams.a = localDensity;
        localDrawParams.b = localLayoutDirection2;
        localDrawParams.c = localInternalCanvas;
        localDrawParams.d = localSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long shadowSize = this.size;
        // size packs the width into the high 32 bits and the height into the low 32, each stored
        // as float bits.
        float width = Float.intBitsToFloat((int) (shadowSize >> 32));
        f4.d_2 density = this.density;
        // Each dimension is divided by density.a() before s0 is applied. For example, a width of
        // 300f with a() of 2 passes 150.
        int x = density.s0(width / density.a());
        int y = density.s0(Float.intBitsToFloat((int) (shadowSize & 0xFFFFFFFFL)) / density.a());
        outShadowSize.set(x, y);
        // The touch point sits at the shadow's centre using integer halves, so a width of 301
        // gives 150.
        outShadowTouchPoint.set(x / 2, y / 2);
    }

}
