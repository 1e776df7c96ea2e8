package gen.twitter.strato.graphql.timelines.timeline_keys

import L.q
import Wb.c_2

class TimelineKeyJsonAdapter(
  moshi: c_2
) : q() {

  init {
      // Construction of this adapter always fails.
      throw NullPointerException()
  }
}
