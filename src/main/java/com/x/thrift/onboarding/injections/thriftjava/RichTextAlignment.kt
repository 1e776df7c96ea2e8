/*
 * The alignment a RichText may carry; RichText.alignment defaults to null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
enum class RichTextAlignment {
    NATURAL, LEFT, CENTER, RIGHT;

    companion object
}
