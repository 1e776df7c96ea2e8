/*
 * Moshi adapter for MenuDialogInput whose init block throws, so any Moshi lookup that tries to
 * build it ends in NullPointerException and no JSON is ever read or written through it.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

internal class MenuDialogInputJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDialogInput>() {
  init {
    // This adapter is never meant to be created; construction always fails.
    throw NullPointerException()
  }

  /**
   * fromJson and toJson also throw NullPointerException outright, whatever reader, writer or value
   * they get.
   */
  override fun fromJson(reader: JsonReader): MenuDialogInput? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: MenuDialogInput?): Unit = throw NullPointerException()

  override fun toString(): String = "GeneratedJsonAdapter(MenuDialogInput)"
}
