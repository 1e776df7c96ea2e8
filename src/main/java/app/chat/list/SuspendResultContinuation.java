/*
 * Carries the suspended state of PinnedChatsFlagLoader.isAndroidPinnedChatsEnabled. On resume it
 * stores the value and calls that method again with itself.
 */
package app.chat.list;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link PinnedChatsFlagLoader#isAndroidPinnedChatsEnabled}; the sign bit of
 * {@link #label} marks a resumed call.
 */
public final class SuspendResultContinuation extends ContinuationImpl {
    public Mutex flow;
    public int label;
    public final PinnedChatsFlagLoader owner;
    public Object result;

    public SuspendResultContinuation(PinnedChatsFlagLoader pinnedChatsFlagLoader, Continuation continuation) {
        super(continuation);
        this.owner = pinnedChatsFlagLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes 1 | Integer.MIN_VALUE = -2147483647, which stays distinct
        // from any non-negative fresh-call label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isAndroidPinnedChatsEnabled(this);
    }
}
