/*
 * Empty abstract base for the results that EventHandlerCoroutine dispatches on.
 */
package conversation;

public abstract class SendResult {
}
