// Stands in for Compose UI's Android PathMeasure wrapper (AndroidPathMeasure; Android glue, not served here).
package graphics

import android.graphics.PathMeasure

class PathMeasurer(@JvmField val internalPathMeasure: PathMeasure)
