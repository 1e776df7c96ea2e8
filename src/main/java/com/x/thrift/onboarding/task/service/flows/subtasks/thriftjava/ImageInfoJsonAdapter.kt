package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui.support.AbstractDecoder
import com.squareup.moshi.Moshi

/**
 * The constructor always throws NullPointerException, whatever Moshi instance it is given.
 */
class ImageInfoJsonAdapter(moshi: Moshi) : AbstractDecoder() {
   init {
      // This adapter cannot be constructed.
      throw NullPointerException()
   }

   override fun toString(): String = "GeneratedJsonAdapter(ImageInfo)"
}
