/*
 * Moshi adapter for TimelineKey$BookmarkTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_BookmarkTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$BookmarkTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$BookmarkTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$BookmarkTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BookmarkTimeline").append(')')
  }
}
