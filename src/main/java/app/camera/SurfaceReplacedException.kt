package app.camera

import java.util.concurrent.CancellationException

/** The cancellation cause of a surface job whose surface was replaced by a new one. */
class SurfaceReplacedException(message: String) : CancellationException(message)
