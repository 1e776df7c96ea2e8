/*
 * Moshi adapter for TimelineKey$CommerceShopTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_CommerceShopTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$CommerceShopTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$CommerceShopTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$CommerceShopTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 54 is the exact length: 21 for "GeneratedJsonAdapter(", 32 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TimelineKey.CommerceShopTimeline").append(')')
  }
}
