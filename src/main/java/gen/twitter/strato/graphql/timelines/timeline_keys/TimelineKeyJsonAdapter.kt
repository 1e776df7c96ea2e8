/*
 * Moshi adapter for TimelineKey whose init, fromJson and toJson each throw NullPointerException,
 * so no TimelineKey can be read or written through it.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineKeyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineKey>() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Never runs, as no instance survives init.
   */
  override fun fromJson(reader: JsonReader): TimelineKey? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: TimelineKey?): Unit = throw NullPointerException()
}
