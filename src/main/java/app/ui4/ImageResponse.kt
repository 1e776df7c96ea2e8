/*
 * Serializable Response2 for one image result under serial name "image", carrying the image blob
 * and URL plus job, request and section ids and an order.
 */
package app.ui4

import app.image.feed.JobId
import app.image.feed.RequestId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image")
data class ImageResponse(
    val type: ResponseType = ResponseType.IMAGE,
    val blob: String,
    val url: String,
    @SerialName("job_id") val jobId: JobId,
    @SerialName("request_id") val requestId: RequestId,
    @SerialName("section_id") val sectionId: Int?,
    val order: Int,
    ) : Response2
