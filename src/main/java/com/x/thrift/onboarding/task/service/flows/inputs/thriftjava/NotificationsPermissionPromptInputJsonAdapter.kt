/*
 * Moshi adapter for NotificationsPermissionPromptInput that throws NullPointerException in its
 * init block. No instance exists, so fromJson and toJson are never reached.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class NotificationsPermissionPromptInputJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationsPermissionPromptInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  /**
   * Even if reached, both methods throw NullPointerException for null and non-null values alike.
   */
  override fun fromJson(reader: JsonReader): NotificationsPermissionPromptInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: NotificationsPermissionPromptInput?): Unit = throw NullPointerException()

  override fun toString(): String = "GeneratedJsonAdapter(NotificationsPermissionPromptInput)"
}
