package inputs

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingResponse
import kotlinx.serialization.KSerializer

/** The element serializer of SettingsListInput.settingResponses, as the onboarding serializer supplier names it. */
object SettingsListBuilder : KSerializer<SettingResponse> by SettingResponse.serializer()
