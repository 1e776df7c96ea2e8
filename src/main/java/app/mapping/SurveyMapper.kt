package app.mapping

import app.survey.GrokSurvey
import app.survey.GrokSurveySerializer
import kotlinx.serialization.json.Json

/** Reads the survey a reply carries (its JSON form) into the survey shown under the answer. */
object SurveyMapper {
    private val json = Json { ignoreUnknownKeys = true }

    fun toGrokSurvey(survey: String): GrokSurvey = json.decodeFromString(GrokSurveySerializer, survey)
}
