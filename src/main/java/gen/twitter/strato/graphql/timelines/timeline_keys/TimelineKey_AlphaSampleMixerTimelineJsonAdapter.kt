/*
 * Moshi adapter for TimelineKey$AlphaSampleMixerTimeline whose init, fromJson and toJson each
 * throw NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_AlphaSampleMixerTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$AlphaSampleMixerTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$AlphaSampleMixerTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$AlphaSampleMixerTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 58 is the exact length: 21 for "GeneratedJsonAdapter(", 36 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TimelineKey.AlphaSampleMixerTimeline").append(')')
  }
}
