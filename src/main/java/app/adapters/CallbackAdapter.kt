/*
 * Adapts one untyped target to several callback and helper roles: each method casts target to the
 * one type it needs and works only on that, so an instance serves just the methods matching what
 * it was built with, and any other method fails with ClassCastException. The menu methods e and o
 * work together through the popup's handler, using the menu as the message token. The HTTP
 * callbacks settle a shared result at most once.
 */
package app.adapters

import prefetch.PrefetchRequestHandler

import taskutil.TaskFactory

import dispatch.DeferredAction

import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse

import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Parcel
import android.os.SystemClock
import android.util.Log

import app.adapters.MenuHoverListener as I0_2

import bundles.ItemBundle
import camera.CameraInfoWrapper
import diskcache.DiskStore
import diskcache.EntryKey
import diskcache.EntrySnapshot
import dynamicrange.BaselineRanges
import dynamicrange.ProfilesRanges
import dynamicrange.RangeProfilesSource
import futures.FailureHolder
import futures.ResultFuture
import futures.SettableResult
import graphics.ColorConstants
import groups.ItemGroup
import coil.target.Target as ImageTarget
import imageload.ImageStateHolder
import imageload.LoadingState
import packing.ValuePacker
import pager.PagerState
import reports.ReportController
import reports.ReportJob
import selection.IndexSelector
import settings.AppSettings
import sources.ItemSource
import state.SnapshotHelper
import storage.CacheEditor
import tasks.CompletableTask
import tasks.TaskContinuation
import tasks.TaskHandle
import units.ConstraintsValue
import units.UnitTypes
import units.UnitValues

import com.google.android.gms.internal.measurement.M1_2

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays

import kotlin.jvm.internal.Ref

class CallbackAdapter(var target: Any? = null) :
    I0_2,
    ImageTarget,
    TaskContinuation,
    HttpCallback {
    /**
     * Only a true flag acts: it selects index i, while false leaves the selection untouched.
     */
    fun onToggle(i: Int, enabled: Boolean) {
        val selector = target as IndexSelector

        if (enabled) {
            selector.select(i)
        }
    }

    /**
     * Commits the editor and returns a snapshot of what the store now holds under its key, or null
     * if it holds no entry for that key.
     */
    fun commitAndGet(): EntrySnapshot? {
        val editor = target as CacheEditor

        val store = editor.cache as DiskStore

        // Commit and lookup share one lock on the store, so no other code synchronizing on that
        // store can change the entry between them.
        val entry = synchronized(store) {
            editor.commit(true)
            store.getEntry((editor.entryKey as EntryKey).key)
        }

        return if (entry != null) EntrySnapshot(entry) else null
    }

    fun readTimestamp(): Long {
        val colorDefault = ColorConstants.defaultValue

        val parcel = target as Parcel

        val long = parcel.readLong()

        // The low six bits hold an id; ids of 16 and above are read back one higher.
        val low = long and 0x3FL

        // Example: 0x112 has low bits 18, which is 16 or more, so they become 19 and 0x113 is
        // returned; 0x105 has low bits 5 and comes back unchanged.
        return if (low >= 16L) long and 0x3FL.inv() or (low + 1L) else long
    }

    /**
     * Schedules a delayed DeferredAction for the menu after menu in the shown list, tagged with
     * menu so o can cancel it.
     */
    override fun e(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup

        // A null token drops every pending callback on this handler, including actions posted by
        // earlier calls, before the new one is posted.
        popup.handler.removeCallbacksAndMessages(null)

        val shownMenus = popup.shownMenus

        val size = shownMenus.size

        // Identity comparison finds menu's position; -1 means it is not shown, and the method
        // returns with the handler already cleared.
        var i =
            (0 until size).find { menu === (shownMenus[it] as PopupMenuInfo).menu } ?: -1

        if (i == -1) {
            return
        }

        // Example: with three shown menus and menu at position 1, next is the entry at 2; if menu
        // is last, next is null and the action is still posted.
        i++

        val next = if (i < shownMenus.size) shownMenus[i] as PopupMenuInfo else null

        val runnable = DeferredAction(this, next, item, menu, 9, false)

        // postAtTime takes an uptime-clock time, so the action runs 200 ms from now.
        val time = SystemClock.uptimeMillis() + 200L

        popup.handler.postAtTime(runnable, menu, time)
    }

    /**
     * Tags 1 and 2 map to two fixed nonzero unit constants; every other byte yields
     * UnitValues.unspecified.
     */
    fun readDuration(): Long {
        val parcel = target as Parcel

        val b = parcel.readByte()

        // The tag byte selects the unit type; zero means no value follows.
        val unit = when (b.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }

        // The float is read only on this branch, so an unknown tag leaves nothing else consumed
        // from the parcel.
        return if (UnitTypes.isSame(unit, 0L)) UnitValues.unspecified else ValuePacker.pack(parcel.readFloat(), unit)
    }

    /**
     * Null settings give a logged warning and an already completed task with no result, so callers
     * still get a task to chain on.
     */
    override fun proceed(settings: Any?): CompletableTask {
        if ((settings as AppSettings?) == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.",
                null
            )
            return TaskFactory.completed(null)
        }

        val job = target as ReportJob

        // Reports are submitted before the upload for the app id starts; both handles are then
        // combined through TaskFactory.allOf.
        val pending = ReportController.submitReports(job.controller)

        val controller = job.controller

        val tasks = TaskFactory.allOf(
            Arrays.asList(
                *arrayOf<TaskHandle>(pending, controller.uploader.upload(controller.appInfo.id, null))
            )
        )

        return tasks
    }

    /**
     * Only an ItemGroup contributes its holder's elements to a new bundle; any other source, or
     * null, gives an empty bundle.
     */
    fun getWrappedList(): ItemBundle {
        val source = target as ItemSource?

        if (source is ItemGroup) {
            val list = source.holder.elements

            val bundle = ItemBundle(0)

            bundle.entries.addAll(list)

            return bundle
        }

        return ItemBundle(0)
    }

    /**
     * Schedules prefetching for each item that itemsForLine reports for line i, returning the
     * handles in that order, or an empty list when no layout info exists.
     */
    fun loadItems(i: Int): ArrayList<Any?> {
        val arrayList: ArrayList<Any?> = ArrayList()

        val state = target as PagerState

        // The current read observer is saved so the finally block can restore it with the snapshot
        // even if scheduling throws.
        val snapshot = SnapshotHelper.current()

        val function =
            if (snapshot != null) snapshot.readObserver()
            else null

        val nestedSnapshot = SnapshotHelper.enterNonObservable(snapshot)

        try {
            // Cached info wins when present; otherwise the provider's value is read, which may be
            // null.
            val layoutInfo =
                if (state.hasCachedInfo) state.cachedInfo else state.infoProvider.value

            if (layoutInfo != null) {
                // One counter starting at 1 is shared by every request handler created in this
                // call, not one per item.
                val index = Ref.IntRef()

                index.element = 1

                val list = layoutInfo.itemsForLine.invoke(i) as List<*>

                val size = list.size

                // Example: a line yielding [(5, c1), (6, c2)] schedules item 5 with c1's packed
                // constraints and item 6 with c2's, returning two handles.
                for (j in 0 until size) {
                    val pair = list[j] as Pair<*, *>

                    val scheduler = state.prefetchScheduler

                    val int = (pair.first as Number).toInt()

                    val constraints = (pair.second as ConstraintsValue).packed

                    val defaultConfig = PagerState.defaultConfig

                    arrayList.add(
                        scheduler.schedule(
                            int,
                            constraints,
                            false,
                            PrefetchRequestHandler(null, index, list, i, layoutInfo)
                        )
                    )
                }
            }
        } finally {
            SnapshotHelper.restore(snapshot, nestedSnapshot, function)
        }

        return arrayList
    }

    /**
     * Passes the API 33 condition and its message to M1_2.u, then asks the wrapped
     * RangeProfilesSource for its profiles.
     */
    fun toDynamicRangeProfiles(): DynamicRangeProfiles {
        M1_2.u(
            "DynamicRangesCompat can only be converted to DynamicRangeProfiles on API 33 or higher.",
            Build.VERSION.SDK_INT >= 33
        )

        return (target as RangeProfilesSource).toProfiles()
    }

    /**
     * Removes only callbacks posted with menu as token, which includes the action e scheduled for
     * that menu.
     */
    override fun o(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup

        popup.handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Errors leave the holder in whatever state onStart set.
     */
    override fun onError(drawable: Drawable?) {
    }

    /**
     * The first of onFailure and onResponse to store into the empty result wins; a later call
     * finds it set and changes nothing. The FailureHolder keeps the exception apart from a normal
     * response value.
     */
    override fun onFailure(call: HttpCall, iOException: IOException) {
        val result = target as SettableResult

        val failure = FailureHolder(iOException)

        if (ResultFuture.atomicHelper.compareAndSetValue(result, null, failure)) {
            ResultFuture.complete(result)
        }
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val result = target as SettableResult

        // complete runs only when this call stored the response.
        if (ResultFuture.atomicHelper.compareAndSetValue(result, null, response)) {
            ResultFuture.complete(result)
        }
    }

    /**
     * A null drawable still yields a LoadingState, holding a null source.
     */
    override fun onStart(drawable: Drawable?) {
        val holder = target as ImageStateHolder

        val source = if (drawable != null) holder.toPaintSource(drawable) else null

        holder.updateState(LoadingState(source))
    }

    override fun onSuccess(drawable: Drawable?) {
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(info: CameraInfoWrapper): CallbackAdapter {
            val i = Build.VERSION.SDK_INT

            return if (i >= 33) {
                val dynamicRangeProfiles = info
                    .get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?

                if (dynamicRangeProfiles != null) {
                    // The condition is always true here, since this branch needs i of at least 33.
                    M1_2.u(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        i >= 33
                    )

                    CallbackAdapter(ProfilesRanges(dynamicRangeProfiles))
                } else {
                    BaselineRanges.instance
                }
            } else {
                BaselineRanges.instance
            }
        }
    }
}
