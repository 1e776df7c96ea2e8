// Stands in for the Intercom SDK's FileUploadErrorComponent (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit.
package io.intercom.android.sdk.survey.ui.questiontype.files

object FileUploadErrorComponentKt {
    @JvmStatic
    fun e(action: () -> Any?): Any {
        action()
        return Unit
    }
}
