/*
 * Moshi adapter for TimelineKey$ArticleTweetsTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_ArticleTweetsTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$ArticleTweetsTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$ArticleTweetsTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$ArticleTweetsTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 55 is the exact length: 21 for "GeneratedJsonAdapter(", 33 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TimelineKey.ArticleTweetsTimeline").append(')')
  }
}
