// Stands in for media3's AsynchronousMediaCodecAdapter (androidx.media3, Google's Maven only).
package codec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface
import bridge.ComponentBridge

class AsyncCodecAdapter(
    val codec: MediaCodec,
    val queueingThread: HandlerThread,
    val callback: AsyncCodecCallback,
    val bridge: ComponentBridge?,
) {
    /**
     * Releases only the codec; media3's adapter also shuts down its callback and queueing threads.
     */
    fun release() {
        codec.release()
    }

    companion object {
        @JvmStatic
        fun configure(adapter: AsyncCodecAdapter, format: MediaFormat?, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
            adapter.codec.configure(format, surface, crypto, flags)
        }
    }
}
