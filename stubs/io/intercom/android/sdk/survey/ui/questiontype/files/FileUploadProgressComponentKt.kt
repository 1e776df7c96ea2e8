// Stands in for the Intercom SDK's FileUploadProgressComponentKt (io.intercom.android:intercom-sdk, not
// served here): the restart body of its upload progress row; the stand-in draws nothing and answers Unit.
package io.intercom.android.sdk.survey.ui.questiontype.files

import androidx.compose.runtime.Composer

object FileUploadProgressComponentKt {
    @JvmStatic
    fun b(label: String, onCancel: functions.Supplier, changed: Int, composer: Composer, flags: Int): Any = Unit
}
