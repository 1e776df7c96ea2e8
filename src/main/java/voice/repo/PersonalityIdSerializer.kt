package voice.repo

import kotlinx.serialization.KSerializer

/** PersonalityId's own serializer (the bare string it wraps), under the name the voice serializers use. */
object PersonalityIdSerializer : KSerializer<PersonalityId> by PersonalityId.serializer()
