/*
 * Moshi adapter for TimelineKey$AllSubscribedListsTimeline whose init, fromJson and toJson each
 * throw NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_AllSubscribedListsTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$AllSubscribedListsTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$AllSubscribedListsTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$AllSubscribedListsTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 60 is the exact length: 21 for "GeneratedJsonAdapter(", 38 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("TimelineKey.AllSubscribedListsTimeline").append(')')
  }
}
