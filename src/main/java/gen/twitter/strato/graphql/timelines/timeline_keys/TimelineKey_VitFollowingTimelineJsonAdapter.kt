/*
 * Declares a Moshi JsonAdapter for VitFollowingTimeline. Creation fails in the init block with
 * NullPointerException, and both fromJson and toJson throw it unconditionally, so no JSON passes
 * through.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TimelineKey_VitFollowingTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<VitFollowingTimeline>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws without reading any token from the reader.
	 */
	override fun fromJson(reader: JsonReader): VitFollowingTimeline? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: VitFollowingTimeline?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.VitFollowingTimeline)"
}
