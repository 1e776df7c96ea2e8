/*
 * Moshi adapter for TimelineKey$BonusFollowTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_BonusFollowTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$BonusFollowTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$BonusFollowTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$BonusFollowTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BonusFollowTimeline").append(')')
  }
}
