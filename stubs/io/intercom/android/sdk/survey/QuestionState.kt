// Stands in for the Intercom SDK's survey QuestionState (io.intercom.android:intercom-sdk, not served
// here): the state of one survey question, held and handed to the question composable only.
package io.intercom.android.sdk.survey

class QuestionState
