/*
 * Moshi adapter for TimelineKey$CarouselImmersiveVideoExploreMixerTimeline whose init, fromJson
 * and toJson each throw NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_CarouselImmersiveVideoExploreMixerTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$CarouselImmersiveVideoExploreMixerTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$CarouselImmersiveVideoExploreMixerTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$CarouselImmersiveVideoExploreMixerTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 76 is the exact length: 21 for "GeneratedJsonAdapter(", 54 for the type label and 1
   * for ')', so the builder never has to grow.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("TimelineKey.CarouselImmersiveVideoExploreMixerTimeline").append(')')
  }
}
