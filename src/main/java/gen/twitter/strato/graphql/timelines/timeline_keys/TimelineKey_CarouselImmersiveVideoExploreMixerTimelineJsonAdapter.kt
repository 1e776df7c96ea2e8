package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKey_CarouselImmersiveVideoExploreMixerTimelineJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }

  /**
   * Capacity 76 = 21-char prefix + 54-char name + ')', the exact length.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("TimelineKey.CarouselImmersiveVideoExploreMixerTimeline").append(')')
  }
}
