/*
 * Declares a Moshi JsonAdapter for UserSocialProofTimelineV2, written without a nesting prefix.
 * Building it throws NullPointerException from init, and fromJson and toJson throw it for every
 * argument.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TimelineKey_UserSocialProofTimelineV2JsonAdapter(moshi: Moshi) : JsonAdapter<UserSocialProofTimelineV2>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws NullPointerException at once; the reader is never advanced.
	 */
	override fun fromJson(reader: JsonReader): UserSocialProofTimelineV2? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: UserSocialProofTimelineV2?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.UserSocialProofTimelineV2)"
}
