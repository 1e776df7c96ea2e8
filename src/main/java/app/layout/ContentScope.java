/*
 * Coordinate-space contract for a laid-out element. It converts positions, packed as longs,
 * between local, root, window and screen spaces and between two scopes, and exposes size, parent
 * and root.
 */
package app.layout;

import androidx.compose.ui.geometry.Rect;

public interface ContentScope {


    long localPositionOf(ContentScope sourceCoordinates, long relativeToSource);


    long windowToLocal(long relativeToWindow);


    long localToWindow(long relativeToLocal);

    long localPositionOfInternal(ContentScope sourceCoordinates, long relativeToSource, boolean includeMotionFrameOfReference);

    long localToRoot(long relativeToLocal);

    Rect localBoundingBoxOf(ContentScope sourceCoordinates, boolean clipBounds);

    long rootToLocal(long relativeToRoot);

    /**
     * Default-argument helper. It passes 0 as the source offset and maps the 4 bit of flags to
     * includeMotionFrameOfReference, so flags 4 gives true and 0 gives false.
     */
    static long localPositionOfInternalDefault(ContentScope scope, ContentScope sourceCoordinates, int flags) {
        return scope.localPositionOfInternal(sourceCoordinates, 0L, (flags & 4) != 0);
    }

    void transformFrom(ContentScope sourceCoordinates, float[] matrix);

    void transformMatrix(float[] matrix);

    ContentScope getParentCoordinates();

    long getSize();

    ContentScope getRootCoordinates();

    long screenToLocal(long relativeToScreen);

    boolean isAttached();
}
