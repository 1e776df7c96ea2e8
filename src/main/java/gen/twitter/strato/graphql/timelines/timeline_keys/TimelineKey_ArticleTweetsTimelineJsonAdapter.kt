package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_ArticleTweetsTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 55 = 21-char prefix + 33-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TimelineKey.ArticleTweetsTimeline").append(')')
  }
}
