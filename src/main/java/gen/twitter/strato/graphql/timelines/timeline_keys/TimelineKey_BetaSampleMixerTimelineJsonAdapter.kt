/*
 * Moshi adapter for TimelineKey$BetaSampleMixerTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_BetaSampleMixerTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$BetaSampleMixerTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$BetaSampleMixerTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$BetaSampleMixerTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 57 is the exact length: 21 for "GeneratedJsonAdapter(", 35 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BetaSampleMixerTimeline").append(')')
  }
}
