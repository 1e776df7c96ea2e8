/*
 * Map interface carrying the Kotlin mapping marker that also exposes an underlying delegate
 * object.
 */
package app.data;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ReadOnlyMap extends Map, KMappedMarker {
   Object getDelegate();
}
