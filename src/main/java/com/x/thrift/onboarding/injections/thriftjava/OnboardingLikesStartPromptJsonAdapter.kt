/*
 * Declares a Moshi JsonAdapter for OnboardingLikesStartPrompt whose init block, fromJson and
 * toJson each end in a thrown NullPointerException, so reading or writing JSON through it never
 * returns a value. toString is the only member with a normal result.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import androidx.fragment.app.w_2

class OnboardingLikesStartPromptJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingLikesStartPrompt>() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): OnboardingLikesStartPrompt? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: OnboardingLikesStartPrompt?): Unit = throw NullPointerException()

    /**
     * The adapter label is passed to w_2.o together with a fixed integer.
     */
    override fun toString(): String =
        w_2.o(48, "GeneratedJsonAdapter(OnboardingLikesStartPrompt)")
}
