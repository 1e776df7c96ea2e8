package inputs

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedTopicIds
import kotlinx.serialization.KSerializer

/** The element serializer of TopicsSelectorInput.selectedTopicIds, as the onboarding serializer supplier names it. */
object TopicsSelectorBuilder : KSerializer<SelectedTopicIds> by SelectedTopicIds.serializer()
