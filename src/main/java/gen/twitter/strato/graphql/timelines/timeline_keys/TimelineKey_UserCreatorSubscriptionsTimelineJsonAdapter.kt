/*
 * Declares a Moshi JsonAdapter for `TimelineKey$UserCreatorSubscriptionsTimeline`, with the
 * opening class brace on its own line. The init block throws NullPointerException, and both
 * conversion overrides throw it as well for any argument.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TimelineKey_UserCreatorSubscriptionsTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<`TimelineKey$UserCreatorSubscriptionsTimeline`>()
	{
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws for every input, so it never returns a value or null.
	 */
	override fun fromJson(reader: JsonReader): `TimelineKey$UserCreatorSubscriptionsTimeline`? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: `TimelineKey$UserCreatorSubscriptionsTimeline`?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.UserCreatorSubscriptionsTimeline)"
}
