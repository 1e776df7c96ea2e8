package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BookmarkTimelineV2JsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 52 = 21-char prefix + 30-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BookmarkTimelineV2").append(')')
  }
}
