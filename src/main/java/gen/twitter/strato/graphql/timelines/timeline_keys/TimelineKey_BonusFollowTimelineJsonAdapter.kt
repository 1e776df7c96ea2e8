package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BonusFollowTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 53 = 21-char prefix + 31-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BonusFollowTimeline").append(')')
  }
}
