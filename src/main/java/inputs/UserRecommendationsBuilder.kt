package inputs

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedUserRecommendations
import kotlinx.serialization.KSerializer

/** The element serializer of the selected user recommendations, as the onboarding serializer supplier names it. */
object UserRecommendationsBuilder : KSerializer<SelectedUserRecommendations> by SelectedUserRecommendations.serializer()
