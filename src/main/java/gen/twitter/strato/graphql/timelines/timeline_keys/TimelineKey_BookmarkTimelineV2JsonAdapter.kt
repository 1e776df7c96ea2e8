/*
 * Moshi adapter for TimelineKey$BookmarkTimelineV2 whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_BookmarkTimelineV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$BookmarkTimelineV2`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$BookmarkTimelineV2`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$BookmarkTimelineV2`?): Unit = throw NullPointerException()

  /**
   * Capacity 52 is the exact length: 21 for "GeneratedJsonAdapter(", 30 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BookmarkTimelineV2").append(')')
  }
}
