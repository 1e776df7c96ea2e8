/*
 * Moshi adapter for TimelineKey$ArticleTimeline whose init, fromJson and toJson each throw
 * NullPointerException, so nothing is ever serialized through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKey_ArticleTimelineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<`TimelineKey$ArticleTimeline`>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): `TimelineKey$ArticleTimeline`? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: `TimelineKey$ArticleTimeline`?): Unit = throw NullPointerException()

  /**
   * Capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the type label and 1
   * for ')'.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TimelineKey.ArticleTimeline").append(')')
  }
}
