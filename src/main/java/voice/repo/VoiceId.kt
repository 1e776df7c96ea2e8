/*
 * Wraps a voice identifier string, which serializes as the bare string, and lists a fixed set of
 * recognized values.
 */
package voice.repo

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class VoiceId(val value: String) {
    companion object {
        val knownValues = setOf(
            "Ara",
            "xai_sal",
            "eve",
            "leo",
            "Grok",
        )
    }
}
