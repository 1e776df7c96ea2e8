/*
 * Moshi adapter for TimelineKey$BlueVerifiedFollowersTimeline whose init, fromJson and toJson each
 * throw NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_BlueVerifiedFollowersTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$BlueVerifiedFollowersTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$BlueVerifiedFollowersTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$BlueVerifiedFollowersTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 63 is the exact length: 21 for "GeneratedJsonAdapter(", 41 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BlueVerifiedFollowersTimeline").append(')')
  }
}
