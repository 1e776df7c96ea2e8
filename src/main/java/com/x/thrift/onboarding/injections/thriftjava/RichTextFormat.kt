/*
 * The format a RichTextItem applies to its range, STRONG or PLAIN.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class RichTextFormat {
    STRONG, PLAIN;

    companion object
}
