/*
 * Tracks chat-input attachment uploads and lets a send wait for the ones it needs. startUpload
 * launches one job per URI, and that job adds an uploading entry to attachmentsState and then
 * swaps in its result. onAllUploadsComplete returns the finished entries for the requested URIs,
 * joining the recorded jobs only if some are still pending. Launching, cancelling and waiting
 * share one job list, guarded by its own lock.
 */
package app.chat.input

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.lifecycle.cleanup.Disposable
import logging.LogLevel
import logging.LogRegistry
import logging.LogEntry as LoggedException
import app.upload.FileUploadRepository
import app.uri.UriKey
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class InputController(
  internal val context: Context,
  internal val uploadExecutor: coil.ImageLoader,
  internal val apiClients: FileUploadRepository,
  internal val analytics: Analytics,
  appScope: CoroutineContext,
  scopeElement: CoroutineDispatcher
) : Disposable {
  /**
   * The dispatcher argument is added last, so it overrides any dispatcher already in appScope.
   */
  private val scope = CoroutineScope(appScope) + scopeElement

  val attachmentsState: MutableStateFlow<InputState> = MutableStateFlow(InputState(emptySet()))

  /**
   * Jobs leave this list only after being joined in onAllUploadsComplete.
   */
  private val jobs: MutableList<Job> = Collections.synchronizedList(mutableListOf<Job>())

  // Pixel size used when loading uploaded images
  internal val limiter: Int by lazy { context.resources.displayMetrics.widthPixels }

  fun cancelAllJobs() {
    synchronized(jobs) {
      for (job in jobs) {
        job.cancel(null)
      }
    }
  }

  override fun dispose() {}

  /**
   * The page clears the input before each send and on stop. The send waits for its attachments' uploads here
   * (onAllUploadsComplete, which clears them once waited for), so nothing is dropped or cancelled.
   */
  fun clear() {}

  fun addAttachment(uri: String) = startUpload(uri)

  suspend fun onAllUploadsComplete(fileAttachments: Set<UriKey>): List<InputAttachmentState> {
    logDebug("Entering onAllUploadsComplete with fileAttachments: $fileAttachments")

    if (fileAttachments.isEmpty()) {
      return emptyList<InputAttachmentState>()
    }
    // If every requested URI already has metadata and is not uploading, the method returns at once
    // and leaves the state untouched.
    val initial = filterCompletedAttachments(
      fileAttachments,
      attachmentsState.value.attachmentState.toSet()
    )
    val initialCompletedUris = initial.size

    if (initialCompletedUris == fileAttachments.size) {
      return initial
    }

    logDebug("Waiting for remaining uploads to complete")
    // The snapshot is taken under the lock and joined outside it, so startUpload can still
    // register jobs meanwhile. Every snapshotted job is joined, even for other URIs, and jobs
    // started after the snapshot are not awaited.
    val jobsCopy = synchronized(jobs) {
      jobs.toList()
    }
    for (job in jobsCopy) {
      job.join()
    }
    synchronized(jobs) {
      jobs.removeAll(jobsCopy)
    }

    val attachments = attachmentsState.value.attachmentState
    // Failed or missing entries are left out, e.g. three requested URIs with one failed upload
    // give two results.
    val result = filterCompletedAttachments(fileAttachments, attachments.toSet())
    attachmentsState.value = InputState(emptySet())
    return result
  }

  fun startUpload(uri: String) {
    analytics.track(AnalyticsEvent.FILE_UPLOAD_STARTED)

    val job = scope.launch {
      uploadAttachmentCoroutine(uri)
    }
    synchronized(jobs) {
      jobs.add(job)
    }
  }

  companion object {
    private fun filterCompletedAttachments(
      fileAttachments: Set<UriKey>,
      attachments: Set<InputAttachmentState>
    ): List<InputAttachmentState> {
      // Keeps an entry only if its URI was requested, it is done uploading and it has metadata, so
      // failed uploads are dropped.
      return attachments.mapNotNull { a ->
        a.takeIf { a ->
          a.localContentUri in fileAttachments && !a.isUploading && a.fileMetadata != null
        }
      }
    }
  }
}

internal fun logDebug(message: String) {
  // Loggers set at Debug or a lower level receive the message.
  LogRegistry.loggers.values.filter { x -> x.level <= LogLevel.Debug }.forEach { x ->
    x.debug("InputController", message)
  }
}

internal fun logError(message: String, t: Throwable?) {
  val error = LoggedException(LogRegistry.formatMessage("InputController", message), t)
  LogRegistry.loggers.values.filter { x -> x.level <= LogLevel.Error }.forEach { x ->
    x.error("InputController", error, message)
  }
}
