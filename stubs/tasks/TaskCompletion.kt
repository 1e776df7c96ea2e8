// A Play services task completion source (see com/google/android/gms/tasks/TaskCompletionSource.java).
package tasks

typealias TaskCompletion = com.google.android.gms.tasks.TaskCompletionSource<Any?>
