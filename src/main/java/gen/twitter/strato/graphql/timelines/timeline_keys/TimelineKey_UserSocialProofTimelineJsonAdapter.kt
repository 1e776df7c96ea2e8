/*
 * Declares a Moshi adapter typed on UserSocialProofTimeline, referenced without the TimelineKey$
 * prefix. Its constructor, reader and writer all throw NullPointerException.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TimelineKey_UserSocialProofTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<UserSocialProofTimeline>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws before consuming anything from the reader.
	 */
	override fun fromJson(reader: JsonReader): UserSocialProofTimeline? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: UserSocialProofTimeline?): Unit = throw NullPointerException()

	/**
	 * The label spells the type as TimelineKey.UserSocialProofTimeline, even though the generic
	 * parameter uses the bare name.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.UserSocialProofTimeline)"
}
