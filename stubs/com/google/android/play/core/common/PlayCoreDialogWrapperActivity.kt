// Stands in for Play Core's PlayCoreDialogWrapperActivity (Google Maven only): shows a Play dialog
// and reports to the result receiver; here it reports at once.
package com.google.android.play.core.common

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

class PlayCoreDialogWrapperActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        (intent.getParcelableExtra<ResultReceiver>("result_receiver"))?.send(0, null)
        finish()
    }
}
