// A Play services task (see com/google/android/gms/tasks/Task.java).
package tasks

typealias PendingTask = com.google.android.gms.tasks.Task<*>
