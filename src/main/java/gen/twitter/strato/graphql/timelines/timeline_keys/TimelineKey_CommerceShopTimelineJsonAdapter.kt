package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_CommerceShopTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 54 = 21-char prefix + 32-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TimelineKey.CommerceShopTimeline").append(')')
  }
}
