// Stands in for the Intercom SDK's SurveyUiColors (io.intercom.android:intercom-sdk, not served here):
// the survey's colour set, held and handed to the survey composables only.
package io.intercom.android.sdk.survey

class SurveyUiColors
