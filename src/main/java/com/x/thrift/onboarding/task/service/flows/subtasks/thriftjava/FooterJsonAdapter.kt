package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import com.squareup.moshi.Moshi

/**
 * Instantiation always ends in NullPointerException, so no FooterJsonAdapter object exists.
 */
class FooterJsonAdapter(moshi: Moshi) : AbstractDecoder() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun toString(): String = "GeneratedJsonAdapter(Footer)"
}
