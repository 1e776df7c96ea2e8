package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BookmarkTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 50 = 21-char prefix + 28-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BookmarkTimeline").append(')')
  }
}
