/*
 * Declares a Moshi JsonAdapter for UserSearchQuery. Its initializer throws NullPointerException,
 * and both conversion overrides throw it regardless of input, so the field defaults never come
 * into play here.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class UserSearchQueryJsonAdapter(moshi: Moshi) : JsonAdapter<UserSearchQuery>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws at once, without reading either field from the reader.
	 */
	override fun fromJson(reader: JsonReader): UserSearchQuery? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: UserSearchQuery?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(UserSearchQuery)"
}
