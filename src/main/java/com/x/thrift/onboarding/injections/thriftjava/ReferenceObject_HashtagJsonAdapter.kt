package com.x.thrift.onboarding.injections.thriftjava

import adapters.AdapterRegistry
import codegen.BaseJsonAdapter
import androidx.fragment.app.w_2

/**
 * Building this adapter throws NullPointerException, so no instance can read or write Hashtag
 * variant JSON.
 */
class ReferenceObject_HashtagJsonAdapter(moshi: AdapterRegistry) : BaseJsonAdapter() {
    init {
        // Construction is not supported; always fails.
        throw NullPointerException()
    }

    override fun toString(): String =
        w_2.o(45, "GeneratedJsonAdapter(ReferenceObject.Hashtag)")
}
