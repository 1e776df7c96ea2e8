package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_AlphaSampleMixerTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 58 = 21-char prefix + 36-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("TimelineKey.AlphaSampleMixerTimeline").append(')')
  }
}
