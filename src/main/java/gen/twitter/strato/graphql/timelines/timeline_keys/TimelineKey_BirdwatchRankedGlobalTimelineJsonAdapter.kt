package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_BirdwatchRankedGlobalTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 63 = 21-char prefix + 41-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("TimelineKey.BirdwatchRankedGlobalTimeline").append(')')
  }
}
