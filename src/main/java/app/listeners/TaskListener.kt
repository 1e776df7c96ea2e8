package app.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of a launched store review flow (kind 17 from the star rating, 18 from the yes/no
 * question). Play does not tell whether a review was left, so nothing follows.
 */
class TaskListener(private val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
