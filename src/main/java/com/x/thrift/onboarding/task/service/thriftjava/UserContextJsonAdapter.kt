/*
 * Moshi adapter for UserContext in which the constructor, fromJson and toJson each throw
 * NullPointerException for any reader, writer or value.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import androidx.fragment.app.w_2

public class UserContextJsonAdapter(moshi: Moshi) : JsonAdapter<UserContext>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): UserContext? = throw NullPointerException()

  override fun toJson(writer: JsonWriter, value: UserContext?): Unit = throw NullPointerException()

  /**
   * The 33 passed here equals the character count of the label string.
   */
  override fun toString(): String = w_2.o(33, "GeneratedJsonAdapter(UserContext)")
}
