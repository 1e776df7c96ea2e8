package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import androidx.fragment.app.w_2
import L.q
import Wb.c_2

public class ListDataJsonAdapter public constructor(moshi: c_2) : q() {

    // Construction always throws.
    init {
        throw NullPointerException()
    }

    /**
     * The first argument, 30, matches the character count of "GeneratedJsonAdapter(ListData)".
     */
    public override fun toString(): String {
        return w_2.o(30, "GeneratedJsonAdapter(ListData)")
    }
}
