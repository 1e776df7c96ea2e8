package app.tasks.source

/** Where the tasks screen was opened from, as its configuration hands it to each page. */
interface TaskSource
