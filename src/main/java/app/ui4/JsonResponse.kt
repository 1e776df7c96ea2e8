/*
 * Serializable Response2 under serial name "json", reporting a job's progress and prompt with job,
 * request and section ids and alteration and moderation flags.
 */
package app.ui4

import app.image.feed.JobId
import app.image.feed.RequestId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("json")
data class JsonResponse(
    val type: ResponseType = ResponseType.JSON,
    @SerialName("percentage_complete") val progress: Double,
    val prompt: String,
    @SerialName("job_id") val jobId: JobId,
    @SerialName("request_id") val requestId: RequestId,
    @SerialName("section_id") val sectionId: Int?,
    @SerialName("is_alteration") val isAlteration: Boolean,
    @SerialName("moderated") val isModerated: Boolean,
    ) : Response2
