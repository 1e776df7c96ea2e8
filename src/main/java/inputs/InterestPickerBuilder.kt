package inputs

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedInterestIds
import kotlinx.serialization.KSerializer

/** The element serializer of InterestPickerInput.selectedInterestIds, as the onboarding serializer supplier names it. */
object InterestPickerBuilder : KSerializer<SelectedInterestIds> by SelectedInterestIds.serializer()
