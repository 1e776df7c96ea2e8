/*
 * Declares a Moshi JsonAdapter for TopicId. The init block throws NullPointerException, and both
 * conversion methods throw it for every argument, so a TopicId is never read or written through
 * it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TopicIdJsonAdapter(moshi: Moshi) : JsonAdapter<TopicId>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws before reading, even when the JSON holds no id field.
	 */
	override fun fromJson(reader: JsonReader): TopicId? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: TopicId?): Unit = throw NullPointerException()

	/**
	 * Unlike the timeline-key adapters, this label carries no TimelineKey prefix.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(TopicId)"
}
