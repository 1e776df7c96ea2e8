/*
 * Moshi JsonAdapter declared for ListData, where construction, fromJson and toJson each throw
 * NullPointerException, so the selected values list is never read or written.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import androidx.fragment.app.w_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ListDataJsonAdapter public constructor(moshi: Moshi) : JsonAdapter<ListData>() {

    // Construction always throws.
    init {
        throw NullPointerException()
    }

    override fun fromJson(reader: JsonReader): ListData? = throw NullPointerException()

    override fun toJson(writer: JsonWriter, value: ListData?): Unit = throw NullPointerException()

    public override fun toString(): String {
        // The number 30 matches the character count of the label string passed with it.
        return w_2.o(30, "GeneratedJsonAdapter(ListData)")
    }
}
