/*
 * Zero-argument task whose four untyped fields are reinterpreted by `switch`. 0 either runs a
 * callback or launches a refresh. 1 passes prompt text to TextHandler. 2 retargets a MotionTrack.
 * 3 moves a piece of work to the foreground and sends a notify intent to SystemForegroundService.
 * 4 maps a message action onto an event callback. Any other value replaces one entry in a list.
 * Each case casts its fields to the types it expects, so a mismatched construction fails with a
 * cast error.
 */
package app.ui.compose3

import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import app.chat.actions.CopyAction
import app.chat.actions.MessageAction
import app.chat.actions.NoAction
import app.chat.actions.PositiveRating
import app.chat.actions.RatingAction
import app.chat.actions.RegenerateAction
import app.chat.actions.ShareAction
import app.chat.actions.ThumbsDownAction
import app.chat2.CopyMessageActionText
import app.chat2.FeedbackClicked
import app.chat.events.HistoryEvent
import app.chat.events.MessageItem
import app.chat2.RegenerateMessageAction
import app.chat2.ShareConversationAction
import app.chat.list.ListEntry
import app.compose.StateHolder
import app.ui.compose2.RefreshController
import app.image.feed.Prompt
import logging.LogLevel
import logging.Logger2 as LogSink
import logging.LogEntry as LoggedError
import logging.LogRegistry as Logs
import app.motion.MotionAnimation
import app.motion.MotionSpec
import app.motion.MotionTrack
import app.share.TextHandler
import app.work.ForegroundDetails
import app.work.WorkLogger
import app.work.foreground.ForegroundIntents
import app.work.ids.WorkIds
import app.work.impl.WorkProcessor
import app.work.impl.WorkRunner
import app.work.utils.ForegroundUpdater
import app.work.utils.WakeLockFactory
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public final class TaskRunnable(
    @JvmField val callback: Any?,
    @JvmField val context: Any?,
    @JvmField val arg: Any?,
    @JvmField val data: Any?,
    @JvmField val `switch`: Int
) : Function0<Any?> {

    /**
     * Builds the case 1 form: callback, context, the string arg and the prompt.
     */
    constructor(context: Context, arg: String, prompt: Prompt, callback: Function0<Unit>) : this(
        callback, context, arg, prompt, 1
    )

    override fun invoke(): Any? {
        var r0: HistoryEvent? = null
        when (`switch`) {
            0 -> {
                val a = callback as Function0<*>?
                if (a == null) {
                    // With no callback, a refresh is launched in the `arg` scope only when
                    // canRefresh is true, and the `data` state is then set to false.
                    val t5 = context as RefreshController
                    if (t5.canRefresh()) {
                        val x = RefreshCoroutine(t5, null)
                        (arg as CoroutineScope).launch(block = x as suspend CoroutineScope.() -> Unit)
                        val b = false
                        (data as StateHolder).setValue(b)
                    }
                } else {
                    a.invoke()
                }
                return Unit
            }
            1 -> {
                // The prompt text is handled before the callback runs.
                val a1 = (data as Prompt).text
                TextHandler.handle(context as Context, arg as String, a1)
                (callback as Function0<*>).invoke()
                return Unit
            }
            2 -> {
                val m = context as MotionTrack
                val x = m.initialValue
                val o1 = callback!!
                val equals = o1 == x
                val v0 = arg
                // A new animation is built only when the start or target value differs. Repeated
                // calls with equal values leave a running animation untouched. Otherwise the
                // status is set to running, and finished and needsReset are set so the track picks
                // up the new animation.
                if (!equals || v0!! != m.targetValue) {
                    m.initialValue = o1
                    m.targetValue = v0
                    val w0 = data as MotionSpec
                    m.animation = MotionAnimation(w0, m.converter, o1, v0, null)
                    val p = m.status
                    val b = true
                    p.running.setValue(b)
                    m.finished = false
                    m.needsReset = true
                }
                return Unit
            }
            3 -> {
                val l = callback as ForegroundUpdater
                val uuid = context as UUID
                val v0 = arg as ForegroundDetails
                val w0 = data as Context
                val s1 = uuid.toString()
                val o = l.workRecords.find(s1)
                // The exception is thrown when no record exists for the id, or when w_2.c returns
                // true for its state.
                if (o == null || androidx.fragment.app.w_2.c(o.state)) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val b = l.processor
                // The processor lock covers the whole move. The pending worker is removed, the
                // wake lock is created and acquired only if none exists yet, and the worker is
                // registered as foreground before its start intent goes out.
                synchronized(b.lock) {
                    WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec ($s1) to the foreground")
                    val h = b.pendingWorkers.remove(s1) as WorkRunner?
                    if (h != null) {
                        if (b.wakeLock == null) {
                            WakeLockFactory.create(b.context, "ProcessorForegroundLck").also { b.wakeLock = it }.acquire()
                        }
                        b.foregroundWorkers.put(s1, h)
                        val intent = ForegroundIntents.startIntent(b.context, WorkIds.identityOf(h.workRecord), v0)
                        b.context.startForegroundService(intent)
                    }
                }
                val j = WorkIds.identityOf(o)
                // This notify intent is sent whether or not a pending worker was found above. It
                // carries the notification and the work's id and generation.
                val intent = Intent(w0, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", v0.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", v0.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", v0.notification)
                intent.putExtra("KEY_WORKSPEC_ID", j.workSpecId)
                intent.putExtra("KEY_GENERATION", j.generation)
                w0.startService(intent)
                return null
            }
            4 -> {
                val a = CopyAction
                val e = callback as MessageAction
                val a2 = e == a
                val w0 = data as Function1<Any?, Unit>
                val w = context as MessageItem
                if (a2) {
                    w0.invoke(CopyMessageActionText(w))
                } else if (e == RegenerateAction) {
                    w0.invoke(RegenerateMessageAction(w))
                } else if (e == ShareAction) {
                    w0.invoke(ShareConversationAction(w, arg as String))
                } else if (e is RatingAction) {
                    val j: PositiveRating? = if (e is PositiveRating) e else null
                    if (j != null) {
                        // Only PositiveRating produces an event. An unselected rating sends
                        // POSITIVE, and a selected one sends null. Other RatingAction values do
                        // nothing.
                        val r0_1 = if (!j.isSelected()) HistoryEvent.POSITIVE else r0
                        w0.invoke(FeedbackClicked(w, r0_1))
                    }
                } else if (e is ThumbsDownAction) {
                    // This branch is reached only for ThumbsDownAction values that are not also
                    // RatingAction, since that check comes first.
                    val s1 = Logs.format("Should not be called, as thumbsdown click is handled separately", null)
                    val b = LoggedError(s1, null)
                    val iterable = Logs.sinks.values
                    val list = ArrayList<Any?>()
                    for (o1 in iterable) {
                        // Only sinks whose level compares at or below Error are collected, and
                        // each of them then logs the message.
                        if ((o1 as LogSink).level().compareTo(LogLevel.Error) <= 0) {
                            list.add(o1)
                        }
                    }
                    for (d in list) {
                        (d as LogSink).log("Should not be called, as thumbsdown click is handled separately", b, null)
                    }
                } else if (e != NoAction) {
                    // NoAction falls through silently, and any unlisted action throws.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            else -> {
                val i = context as ListEntry
                val list = callback as List<Any?>
                // If the entry is missing, indexOf returns -1 and the set call throws. Otherwise
                // the copy gets the entry rebuilt from the `data` text, and `arg` receives the new
                // list and the index.
                val indexOf = list.indexOf(i)
                val list1 = list.toMutableList()
                list1.set(indexOf, ListEntry.copyDefault(i, null, (data as StateHolder).getValue() as String?, 23))
                (arg as Function2<Any?, Any?, Any?>).invoke(list1, indexOf)
                return Unit
            }
        }
    }
}
