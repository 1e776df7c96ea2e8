// Stand-ins for LiveKit's room construction (io.livekit:livekit-android, not served here), under the
// names the voice session calls them: the audio device switch (AudioSwitchHandler), AudioOptions,
// LiveKitOverrides, RoomOptions and the Dagger LiveKit component that makes rooms.
package app.grok.voice

import android.content.Context
import io.livekit.android.room.Room
import okhttp3.OkHttpClient

class AudioDeviceHelper(val context: Context) {
    var started = false
        private set

    fun init() {
        started = true
    }
}

class AudioOptions(val audioHandler: AudioDeviceHelper)

class LiveKitOverrides(val okHttpClient: OkHttpClient? = null, val audioOptions: AudioOptions? = null)

class RoomOptions

object LiveKitFactory {
    fun factory() = this

    fun newComponent(context: Context, overrides: LiveKitOverrides) = Component(overrides)

    class Component(val overrides: LiveKitOverrides) {
        fun build() = this

        fun create(context: Context) = Room()
    }
}
