/*
 * Wraps a personality identifier string, which serializes as the bare string.
 */
package voice.repo

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class PersonalityId(val value: String)
