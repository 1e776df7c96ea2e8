package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import com.squareup.moshi.Moshi

/**
 * Construction always throws NullPointerException, whichever Moshi instance is supplied to it.
 */
class IconWrapperJsonAdapter(moshi: Moshi) : AbstractDecoder() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun toString(): String = "GeneratedJsonAdapter(IconWrapper)"
}
