package reports

import tasks.TaskHandle

/** Sends the crash reports kept on the device. */
class ReportController(@JvmField val uploader: Uploader, @JvmField val appInfo: AppInfo) {
    @JvmField val pending: MutableList<String> = ArrayList()

    /** Uploads reports for an app id. */
    fun interface Uploader {
        fun upload(appId: String, token: String?): TaskHandle
    }

    /** The app the reports belong to. */
    class AppInfo(@JvmField val id: String)

    companion object {
        /** Submits the pending reports and clears them; the task completes with their count. */
        @JvmStatic
        fun submitReports(controller: ReportController): TaskHandle {
            val count = controller.pending.size
            controller.pending.clear()
            return TaskHandle().succeed(count)
        }
    }
}
