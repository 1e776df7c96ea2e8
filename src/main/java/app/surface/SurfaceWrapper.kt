package app.surface

import android.view.Surface

/** The output surface a video frame processor draws into. */
class SurfaceWrapper(@JvmField val surface: Surface)
