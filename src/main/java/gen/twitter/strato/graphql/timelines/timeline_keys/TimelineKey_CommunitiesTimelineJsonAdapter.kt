/*
 * Moshi adapter for TimelineKey$CommunitiesTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_CommunitiesTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$CommunitiesTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$CommunitiesTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$CommunitiesTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TimelineKey.CommunitiesTimeline").append(')')
  }
}
