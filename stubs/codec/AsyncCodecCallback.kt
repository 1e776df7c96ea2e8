// Stands in for media3's AsynchronousMediaCodecCallback (androidx.media3, Google's Maven only).
package codec

import android.media.MediaCodec
import android.os.HandlerThread

class AsyncCodecCallback(val codec: MediaCodec, val thread: HandlerThread)
