package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_ArticleTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 49 = 21-char prefix + 27-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TimelineKey.ArticleTimeline").append(')')
  }
}
