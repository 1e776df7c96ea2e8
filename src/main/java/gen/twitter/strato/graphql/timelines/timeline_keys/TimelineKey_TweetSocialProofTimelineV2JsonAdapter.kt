/*
 * Declares a Moshi adapter for `TimelineKey$TweetSocialProofTimelineV2`, which is separate from
 * the unversioned TweetSocialProofTimeline adapter. Its constructor, fromJson and toJson each
 * throw NullPointerException.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TimelineKey_TweetSocialProofTimelineV2JsonAdapter(moshi: Moshi) : JsonAdapter<`TimelineKey$TweetSocialProofTimelineV2`>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Never reads from the reader; its expression body consists only of the throw.
	 */
	override fun fromJson(reader: JsonReader): `TimelineKey$TweetSocialProofTimelineV2`? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: `TimelineKey$TweetSocialProofTimelineV2`?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.TweetSocialProofTimelineV2)"
}
