/*
 * Signup values, each nullable and null by default, so any of them may be omitted, and an input
 * with no fields decodes with every property null.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.OcfDate

import kotlinx.serialization.Serializable

@Serializable
data class SignupInput(
    val link: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val birthday: OcfDate? = null,
    val jsInstrumentation: JsInstrumentationResponse? = null,
    val ignoreBirthday: Boolean? = null,
)
