/*
 * Saves a key and value through the holder's config handler asynchronously and reports the
 * outcome: a FileSaved event with the URI string on success, or BindingError on failure. Before
 * awaiting, it cancels any job held in the shared holder.jobs slot and installs its own, so only
 * the newest save stays tracked.
 */
package app.actions

import android.net.Uri
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.files.FileSaved
import app.util2.CollectorHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UriResultCollector(
  private val holder: CollectorHolder,
  private val key: String,
  private val value: String,
) {
  suspend fun collect(scope: CoroutineScope) {
    val deferred = scope.async {
      holder.configHandler.save(key, value)
    }

    // Cancel any running job and register the new one
    while (true) {
      val oldJob = holder.jobs.value
      oldJob?.cancel()
      if (holder.jobs.compareAndSet(oldJob, deferred)) {
        break
      }
    }

    try {
      when (val result = deferred.await()) {
        is ApiResultSuccess -> {
          val uri: Uri = result.value
          val path = uri.toString()
          holder.eventBus.events.post(FileSaved(path))
        }

        is ApiResultError -> {
          holder.actions.emit(BindingError)
        }
      }
    } finally {
      while (true) {
        val oldJob = holder.jobs.value

        oldJob?.takeIf { it == deferred }?.cancel()

        // Clears the slot only while it still holds this deferred, so a job installed by a newer
        // collector is left running.
        if (oldJob != deferred || holder.jobs.compareAndSet(oldJob, null)) {
          break
        }
      }
    }
  }
}
