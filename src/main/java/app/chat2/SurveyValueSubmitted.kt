/*
 * A DeferredContent carrying the chat item, the survey element and the submitted string.
 */
package app.chat2

import app.survey.GrokSurveyElement as SurveyElement2

data class SurveyValueSubmitted(
    val messageItem: ChatUiItem,
    val element: SurveyElement2,
    val value: String
) : DeferredContent
