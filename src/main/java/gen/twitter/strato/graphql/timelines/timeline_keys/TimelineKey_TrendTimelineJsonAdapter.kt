/*
 * Declares a Moshi JsonAdapter for `TimelineKey$TrendTimeline`. The initializer throws
 * NullPointerException, so the constructor never completes, and fromJson and toJson each throw as
 * well.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TimelineKey_TrendTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<`TimelineKey$TrendTimeline`>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws for every reader state, including an empty stream.
	 */
	override fun fromJson(reader: JsonReader): `TimelineKey$TrendTimeline`? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: `TimelineKey$TrendTimeline`?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.TrendTimeline)"
}
