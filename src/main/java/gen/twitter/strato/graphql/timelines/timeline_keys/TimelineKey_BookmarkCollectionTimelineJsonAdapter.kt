package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BookmarkCollectionTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 60 = 21-char prefix + 38-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BookmarkCollectionTimeline").append(')')
  }
}
