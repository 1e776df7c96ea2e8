package inputs

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedSearchTopicIds
import kotlinx.serialization.KSerializer

/** The element serializer of TopicsSelectorInput.selectedSearchTopicIds, as the onboarding serializer supplier names it. */
object TopicsOption : KSerializer<SelectedSearchTopicIds> by SelectedSearchTopicIds.serializer()
