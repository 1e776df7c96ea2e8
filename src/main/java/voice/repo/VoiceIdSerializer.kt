package voice.repo

import kotlinx.serialization.KSerializer

/** VoiceId's own serializer (the bare string it wraps), under the name the voice serializers use. */
object VoiceIdSerializer : KSerializer<VoiceId> by VoiceId.serializer()
