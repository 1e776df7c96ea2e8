/*
 * Stands in for a Play services task completion source (play-services-tasks' TaskCompletionSource,
 * served on Google's Maven only): holds the first result or failure set on it.
 */
package app.review;

public final class ReviewResultSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public boolean trySetResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    public boolean trySetException(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = e;
        return true;
    }
}
