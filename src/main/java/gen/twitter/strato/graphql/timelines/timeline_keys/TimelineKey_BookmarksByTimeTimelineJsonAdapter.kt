package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BookmarksByTimeTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 57 = 21-char prefix + 35-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BookmarksByTimeTimeline").append(')')
  }
}
