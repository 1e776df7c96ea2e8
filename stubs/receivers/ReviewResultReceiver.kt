// Stands in for Play in-app review's result receiver (Google Maven only): completes the review task
// when the dialog activity reports back.
package receivers

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import tasks.TaskCompletion

class ReviewResultReceiver(handler: Handler, private val completion: TaskCompletion) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        completion.setResult(null)
    }
}
