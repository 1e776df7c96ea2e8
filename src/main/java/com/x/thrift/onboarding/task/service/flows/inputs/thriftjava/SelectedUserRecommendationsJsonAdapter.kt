/*
 * A Moshi adapter type for SelectedUserRecommendations whose toString gives the readable name
 * GeneratedJsonAdapter(SelectedUserRecommendations).
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class SelectedUserRecommendationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectedUserRecommendations>() {
  override fun fromJson(reader: JsonReader): SelectedUserRecommendations? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: SelectedUserRecommendations?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 49 is the exact result length: 21 characters of prefix, 27 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SelectedUserRecommendations").append(')')
    }
}
