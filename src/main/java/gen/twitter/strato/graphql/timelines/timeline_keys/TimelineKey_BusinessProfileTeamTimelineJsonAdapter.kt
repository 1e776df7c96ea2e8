/*
 * Moshi adapter for TimelineKey$BusinessProfileTeamTimeline whose init, fromJson and toJson each
 * throw NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_BusinessProfileTeamTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$BusinessProfileTeamTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$BusinessProfileTeamTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$BusinessProfileTeamTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 61 is the exact length: 21 for "GeneratedJsonAdapter(", 39 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BusinessProfileTeamTimeline").append(')')
  }
}
