/*
 * Packs many small callbacks into one Function0 whose behavior is picked by an integer tag. A
 * single class can therefore stand for button handlers, date pickers, layout size calculations, a
 * composition step and a work progress update. Each constructor fills the same three slots:
 * target, callback and extra. invoke casts those slots back to the types its tag branch expects,
 * so a caller must pass objects that match the tag or invoke fails at the cast. The reference slot
 * is read only by tag 12, and branches that return nothing fall through to a Unit result.
 */
package app.chat.input

import S2.D5_2
import S2.S2_2
import S2.T2_2
import S2.U2_2
import S2.V3_2
import S2.W3_2
import S2.s1_2
import W2.M0_2
import W2.Q0_2
import W2.a0_2
import W2.e0_2
import W2.j0_2
import W2.m0
import W2.s_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.analytics2.AnalyticsEvent
import app.analytics2.Analytics as AnalyticsTracker
import app.analytics2.ResultData
import conversation.BooleanConsumer
import conversation.ConversationState
import conversation.ImageFeedViewModel
import conversation.UnavailableEvent
import imagefeed.ImageGenerationItem
import imagefeed.PromptSubmitted
import io.intercom.android.nexus.NexusClient
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt
import java.util.UUID
import kotlinx.datetime.LocalDate
import n2.P1_2
import notifications.NotificationPermissionState
import options.DefaultOption
import options.OptionGroup
import options.SelectOption
import results.ResultCallback
import sheets.FinalStep
import sheets.FirstStep
import sheets.SecondStep
import sheets.SheetStep
import sheets.SheetToggle
import status.ClearedStatus
import status.PendingStatus
import status.Status
import status.VisibleStatus

class TaggedAction : Function0<Any?> {

    /**
     * Selects the branch in invoke. Values 0 through 25 have their own branches.
     */
    val tag: Int
    val target: Any?
    val callback: Any?
    val extra: Any?
    var reference: a0_2? = null

    /**
     * Stores the first argument as callback. The constructor that takes target first stores it as
     * target, so argument order decides which slot a value lands in.
     */
    constructor(callback: Function0<*>, target: Any?, extra: Any?, tag: Int) {
        this.tag = tag
        this.callback = callback
        this.target = target
        this.extra = extra
    }

    /**
     * Always uses tag 12; the fourth argument is the movable content reference that branch composes.
     */
    constructor(composer: s_2, changes: X2.a_2, groups: M0_2, reference: a0_2) {
        this.tag = 12
        this.target = composer
        this.callback = changes
        this.extra = groups
        this.reference = reference
    }

    constructor(target: Any?, callback: Any?, extra: Any?, tag: Int) {
        this.tag = tag
        this.target = target
        this.callback = callback
        this.extra = extra
    }

    /**
     * Fixes tag 24: onResult lands in extra and onDone in callback, matching the reads in that
     * branch.
     */
    constructor(toggle: SheetToggle, onResult: ResultCallback, onDone: Function0<*>) {
        this.tag = 24
        this.target = toggle
        this.extra = onResult
        this.callback = onDone
    }

    override fun invoke(): Any? {
        val state = this.target
        val extra = this.extra
        val callback = this.callback
        when (this.tag) {
            // Runs callback when the conversation settings are enabled; otherwise it reports
            // UnavailableEvent to the consumer in extra.
            0 ->
                if ((state as ConversationState).settings.enabled) {
                    (callback as Function0<*>).invoke()
                } else {
                    (extra as BooleanConsumer).onEvent(UnavailableEvent)
                }

            1 -> {
                val selectedDateMillis = (callback as s1_2).b()
                var selectedDate: LocalDate? = null
                if (selectedDateMillis != null) {
                    // Integer division truncates toward zero, so 172800000 gives epoch day 2 and
                    // 100000000 gives day 1. With no selection, the LocalDate in extra is passed
                    // instead.
                    selectedDate = LocalDate.fromEpochDays((selectedDateMillis / 86400000L).toInt())
                }
                (state as (Any?) -> Any?).invoke(selectedDate ?: extra as LocalDate)
            }

            // Clears the flag in extra before handing callback to the function in target. Tag 3
            // does the same with a different argument type.
            2 -> {
                (extra as e0_2).value = false
                (state as (Any?) -> Any?).invoke(callback as yf.k_2)
            }

            3 -> {
                (extra as e0_2).value = false
                (state as (Any?) -> Any?).invoke(callback as J0.h_2)
            }

            4 -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip the request and report the permission as granted. The flag in extra is
                // cleared on both paths.
                if (Build.VERSION.SDK_INT >= 33) {
                    (state as i1.m_2).a("android.permission.POST_NOTIFICATIONS")
                } else {
                    (callback as NotificationPermissionState).onPermissionResult(true)
                }
                (extra as e0_2).value = false
            }

            5 ->
                return Nb.h_2.g(
                    callback as Rb.f_2,
                    extra as Rb.e_2,
                    state as Ob.C_2,
                )

            6 -> {
                // Stays null when the painter is absent, which sends the branch straight to the
                // fallback sizing at the end.
                var intrinsicSize: o3.e_2? = null
                val painter = ((state as u7.n_2).J0.value as u7.i_2).a()
                if (painter != null) {
                    intrinsicSize = o3.e_2(painter.h())
                }
                val modifier = i3.o_2.x
                // an unspecified or infinite size falls back to the default sizing below
                if (intrinsicSize != null) {
                    val packedSize = intrinsicSize.a
                    if (packedSize != 9205357640488583168L) {
                        // The packed long holds the width bits in its upper 32 bits and the height
                        // bits in its lower 32, the same layout tag 11 builds.
                        val widthBits = (packedSize shr 32).toInt()
                        if (Float.fromBits(widthBits) != Float.POSITIVE_INFINITY) {
                            val heightBits = (packedSize and 0xffffffffL).toInt()
                            if (Float.fromBits(heightBits) != Float.POSITIVE_INFINITY) {
                                val width = Float.fromBits(widthBits)
                                val height = Float.fromBits(heightBits)
                                val constraintsScope = callback as r2.x_2
                                // The factor only shrinks, never enlarges. With a width of 800 and
                                // a value of 400 from f4.a_2.i, the factor is 0.5, so a 600 high
                                // image becomes 400 by 300. A width at or under that value keeps
                                // factor 1. Width and height share one factor, so the aspect ratio
                                // holds.
                                val factor: Float = if (width > f4.a_2.i(constraintsScope.b)) {
                                    f4.a_2.i(constraintsScope.b) / width
                                } else {
                                    1.0f
                                }
                                val adjustedWidth = width * factor
                                val density = extra as f4.c_2
                                // Both scaled lengths go through density.Z before the layout call,
                                // and that call's result becomes the value of invoke.
                                return androidx.compose.foundation.layout.d_2.m(
                                    density.Z(adjustedWidth),
                                    density.Z(height * factor),
                                    modifier,
                                )
                            }
                        }
                    }
                }
                return androidx.compose.foundation.layout.d_2.l(modifier, Nb.j_2.a)
            }

            7 -> {
                (callback as Function0<*>).invoke()
                val uri = Uri.parse(extra as String)
                val intent = Intent("android.intent.action.VIEW", uri)
                (state as Context).startActivity(intent)
            }

            8 -> {
                val selectedDateMillis = (state as s1_2).b()
                // A null selection skips the conversion, but callback still runs afterwards.
                if (selectedDateMillis != null) {
                    val longValue = selectedDateMillis.toLong()
                    val selectedInstant = Q9.b_2.s(longValue)
                    (extra as (Any?) -> Any?).invoke(selectedInstant)
                }
                (callback as Function0<*>).invoke()
            }

            9 -> {
                val host = state as V3_2
                val ordinal = ((host.e.g as m0).value as W3_2).ordinal
                // Ordinal 1 runs callback directly. Ordinal 2 launches S2_2 and every other
                // ordinal launches T2_2, both through app.context.D_2.B with the scope in extra.
                if (ordinal != 1) {
                    val scope = extra as app.context.A_2
                    if (ordinal != 2) {
                        app.context.D_2.B(scope, null, null, T2_2(host, null), 3)
                    } else {
                        app.context.D_2.B(scope, null, null, S2_2(host, null), 3)
                    }
                } else {
                    (callback as Function0<*>).invoke()
                }
            }

            10 -> {
                val method = (state as V3_2).e.d as (Any?) -> Any?
                if (method.invoke(W3_2.Expanded) as Boolean) {
                    val host = extra as V3_2
                    app.context.D_2.B(callback as app.context.A_2, null, null, U2_2(host, null), 3)
                }
                return true
            }

            11 -> {
                val size = D5_2.q(state as S2.n_2)
                val width = f4.g_2.a(size)
                val density = callback as f4.c_2
                val widthPx = density.f0(width)
                val heightPx = density.f0(f4.g_2.b(size))
                val widthBits = widthPx.toRawBits().toLong()
                // Reverses the unpacking in tag 6. The width bits go to the upper half and the
                // height bits are masked to the lower half. The mask matters because toLong
                // sign-extends, and a negative bit pattern would otherwise overwrite the width.
                val desiredSize = (heightPx.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                return ((extra as e0_2).value as o3.c_2).a(desiredSize)
            }

            12 -> {
                val changes = callback as X2.a_2
                val groups = extra as M0_2
                val composerImpl = state as s_2
                val rememberManager = composerImpl.M
                val composeStack = rememberManager.b
                // Each field swapped on the composer and its rememberManager is restored in a
                // nested finally, innermost first. An exception from the movable content call
                // therefore still leaves the composer as it was before.
                try {
                    rememberManager.b = changes
                    val previousGroups = composerImpl.G
                    val previousArray = composerImpl.o_3
                    val previousVector = composerImpl.v
                    // o_3 and v are nulled for the duration of the call and put back afterwards
                    // together with G.
                    composerImpl.o_3 = null
                    composerImpl.v = null
                    try {
                        composerImpl.G = groups
                        val previousFlag = rememberManager.e
                        try {
                            rememberManager.e = false
                            // Requires reference to be set, which the tag-12 constructor does; the
                            // true flag is passed on to invokeMovableContentLambda.
                            val to = reference as a0_2
                            composerImpl.invokeMovableContentLambda(to.content, to.locals, to.parameter, true)
                        } finally {
                            rememberManager.e = previousFlag
                        }
                    } finally {
                        composerImpl.G = previousGroups
                        composerImpl.o_3 = previousArray
                        composerImpl.v = previousVector
                    }
                } finally {
                    rememberManager.b = composeStack
                }
            }

            13 -> {
                val reader = callback as Q0_2
                val searchFrom = state as W2.a_2?
                if (searchFrom != null) {
                    reader.a(reader.c(searchFrom) - reader.t)
                }
                val result = v4.d_2.y(reader, null, reader.t, null)
                val last = De.r_2.z0(result) as h3.a_2?
                val nextOrPrevious: Int? = if (last != null) last.a else null
                // nextOrPrevious is the a field of the element De.r_2.z0 returns from result, or
                // null when it returns none. That value is passed to extra.e.
                var entries = (extra as X2.K_2).e(nextOrPrevious)
                // Only a non-null value together with a non-empty entries list rebuilds entries
                // through De.r_2 from the existing entries and a new h3.a_2 holding that value.
                // Otherwise entries stays as e returned it.
                if (nextOrPrevious != null && !entries.isEmpty()) {
                    val first = De.r_2.p0(entries) as h3.a_2
                    val rest = De.r_2.l0(entries, 1)
                    entries = De.r_2.C0(rest, Q9.b_2.y(h3.a_2(null, nextOrPrevious)))
                }
                return De.r_2.C0(entries, result)
            }

            14 -> {
                ((state as ImageFeedViewModel).tracker as AnalyticsTracker)
                    .track(AnalyticsEvent.IMAGE_FEED_IMAGE_GENERATION_STARTED)
                return ImageGenerationItem(callback as x0.i_2, caption = "", prompt = extra as String)
            }

            15 -> {
                // The mask from extra goes to the function in target before callback runs.
                val mask = (extra as j0_2).f()
                (state as (Any?) -> Any?).invoke(mask)
                (callback as Function0<*>).invoke()
            }

            16 -> {
                val content = (callback as K2.i_2).c().Z.toString()
                // The value from bf.n_2.I0 is delivered to target before n3.i_2.a receives extra.
                // Tag 17 follows the same order with a PromptSubmitted.
                val escapedValue = bf.n_2.I0(content).toString()
                (state as (Any?) -> Any?).invoke(escapedValue)
                n3.i_2.a(extra as n3.i_2)
            }

            17 -> {
                val input = callback as String
                val output = PromptSubmitted(input)
                (state as (Any?) -> Any?).invoke(output)
                n3.i_2.a(extra as n3.i_2)
            }

            18 -> {
                val transition = state as Status
                // Cleared passes null to callback, Visible sets the flag in extra, Pending does
                // nothing, and any other Status subtype throws.
                if (transition is ClearedStatus) {
                    (callback as (Any?) -> Any?).invoke(null)
                } else if (transition is VisibleStatus) {
                    (extra as e0_2).value = true
                } else if (transition !is PendingStatus) {
                    throw NoWhenBranchMatchedException()
                }
            }

            // Callback runs first, then target receives the ResultData in extra.
            19 -> {
                (callback as Function0<*>).invoke()
                (state as (Any?) -> Any?).invoke(extra as ResultData)
            }

            20 -> {
                val context = extra as app.context.A_2
                return ConversationRepository.a(state as NexusClient, callback as ConversationRepository, context)
            }

            21 -> {
                val item = callback as HeaderMenuItem
                val function = extra as Function1<*, *>
                return ConversationKebabKt.b(state as Function1<*, *>, item, function)
            }

            22 -> {
                // Looks up the work spec by the UUID string. Only when its b field equals 2 does
                // it store the progress through the progress DAO; otherwise it logs that the
                // request is ignored.
                val updater = state as m7.m_2
                val uuid = callback as UUID
                val workSpecId = uuid.toString()
                val logger = c7.v_2.d()
                val progress = extra as c7.i_2
                val message = "Updating progress for " + uuid.toString() + " (" + progress + ")"
                val logTag = m7.m_2.c
                logger.a(logTag, message)
                val workerRepository = updater.a
                workerRepository.c()
                try {
                    val workSpec = workerRepository.t().h(workSpecId)
                    if (workSpec == null) {
                        // The exception for a missing work spec is thrown inside the try, so the
                        // catch below logs it before rethrowing.
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    if (workSpec.b == 2) {
                        val workProgress = l7.m_2(workSpecId, progress)
                        val progressDao = workerRepository.s()
                        val database: WorkDatabase = progressDao.x as WorkDatabase_Impl
                        database.b()
                        // database.k runs in a finally, so it is reached whether or not f or o
                        // throws.
                        database.c()
                        try {
                            (progressDao.Y as l7.e_2).f(workProgress)
                            database.o()
                        } finally {
                            database.k()
                        }
                    } else {
                        c7.v_2.d().g(
                            logTag,
                            "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.",
                        )
                    }
                    // On success, workerRepository.o runs and k is called once after the try. On
                    // failure, the catch logs, rethrows and calls k in its finally, so k runs
                    // exactly once on each path.
                    workerRepository.o()
                } catch (throwable: Throwable) {
                    try {
                        c7.v_2.d().c(logTag, "Error updating Worker progress", throwable)
                        throw throwable
                    } finally {
                        workerRepository.k()
                    }
                }
                workerRepository.k()
                return null
            }

            23 -> {
                val host = state as n2.i_2
                val queue = host.K0

                // Walks the queue from its last entry and evaluates that entry's a function. The
                // loop stops at an empty queue or at a non-null value that host.f1 rejects for
                // host.O0. A null or accepted value instead calls m on the last index and resumes
                // the returned entry's continuation with Unit.
                while (true) {
                    val data = queue.x as Y2.e_2
                    val size = data.Z
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val value = (data.x[size - 1] as n2.f_2).a.invoke() as o3.c_2?
                    if (if (value == null) false else !host.f1(host.O0, value)) {
                        break
                    }
                    val lastData = queue.x as Y2.e_2
                    (lastData.m(lastData.Z - 1) as n2.f_2).b.resumeWith(Result.success(Unit))
                }

                // The M0 flag is cleared only when it is set and the current value from e1 is
                // non-null and accepted by f1.
                if (host.M0) {
                    val currentValue = host.e1()
                    if (currentValue != null && host.f1(host.O0, currentValue)) {
                        host.M0 = false
                    }
                }

                // Whatever d1 returns for extra is stored in the e field of callback, after the
                // queue has been processed.
                val value = n2.i_2.d1(host, extra as n2.c_2)
                (callback as P1_2).e = value
            }

            24 -> {
                val selected = (state as SheetToggle).selected
                val nextPage = extra as ResultCallback
                // A selected toggle passes null and an unselected one passes DefaultOption; onDone
                // in callback runs after either.
                if (selected) {
                    nextPage.invoke(null)
                } else {
                    nextPage.invoke(DefaultOption)
                }
                (callback as Function0<*>).invoke()
            }

            25 -> {
                val stage = state as SheetStep
                // FirstStep runs extra, SecondStep runs callback, FinalStep does nothing, and any
                // other SheetStep throws.
                if (stage == FirstStep) {
                    (extra as Function0<*>).invoke()
                } else if (stage == SecondStep) {
                    (callback as Function0<*>).invoke()
                } else if (stage != FinalStep) {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any tag not listed above, including negatives and values over 25, lands here. It
                // hands target a SelectOption built from the group in extra and the id in
                // callback.
                val id = callback as String
                val group = extra as OptionGroup
                (state as (Any?) -> Any?).invoke(SelectOption(group, id))
            }
        }
        return Unit
    }
}
