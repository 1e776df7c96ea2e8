/*
 * Wraps a survey element id string as an inline value that serializes as a plain string.
 */
package app.survey

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with= SurveyElementIdSerializer::class)
value class SurveyElementId(val value: String) {
    override fun toString() = "SurveyElementId(value=$value)"
}
