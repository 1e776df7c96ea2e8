// Stands in for the Intercom SDK's survey Answer (io.intercom.android:intercom-sdk, not served here): a
// survey question's answer, which the SDK's question lambdas hand on.
package io.intercom.android.sdk.survey.ui.models

abstract class Answer
