package app.task.form

/** The form that creates or edits a scheduled task. */
interface GrokTaskUpsertComponent {
    /** What the form tells its parent. */
    interface Callbacks {
        /** The task was saved; the form is closed. */
        fun onTaskUpserted()
    }
}
