package inputs

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedCustomInterest
import kotlinx.serialization.KSerializer

/** The element serializer of InterestPickerInput.selectedCustomInterests, as the onboarding serializer supplier names it. */
object InterestPickerOption : KSerializer<SelectedCustomInterest> by SelectedCustomInterest.serializer()
