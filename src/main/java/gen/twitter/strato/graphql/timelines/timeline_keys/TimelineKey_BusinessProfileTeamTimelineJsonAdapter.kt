package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BusinessProfileTeamTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 61 = 21-char prefix + 39-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BusinessProfileTeamTimeline").append(')')
  }
}
