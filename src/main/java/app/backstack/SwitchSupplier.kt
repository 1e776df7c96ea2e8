/*
 * Runs one deferred action against one captured target, chosen by an integer kind and casting the
 * target to the type that kind expects. Kinds 0 to 28 are matched explicitly, and any other kind
 * saves a registry's state into a bundle. The actions range from simple reads, such as a
 * paragraph, a style value or a composer value, to node invalidation, lifecycle wiring, image
 * storage and loader setup, and a full reset of scheduled background work. The target is read
 * again on every call, so kinds that build objects create a new one each time.
 */
package app.backstack

import ai.x.grok.GrokApplication
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import app.chat.input.InputController
import app.component.AppContainer
import app.compose2.ComposeUtils
import app.core2.Marker
import app.core2.VideoMode
import app.data.CollectionUtils
import app.imagefeed.events.EventOutputs
import app.imagefeed.events.FeedFailure as ImageFeedFailed
import app.personality.AppUtils
import app.ui.compose2.ActionNode
import app.ui.compose2.ParagraphHolder
import app.ui.search.SearchUi
import app.util2.ImageLoaderBuilder
import cache.CacheConfig
import caching.CacheBuilder
import com.google.android.gms.internal.measurement.M1_2
import container.ComposeContainer
import container.ContainerObserver
import core.ResultPair
import factories.FactoryFunction
import factories.FactoryLambda
import files.StorageUtils
import functions.Supplier
import grok.ui.history.createFilteredSet
import invalidation.NodeInvalidation
import java.io.File
import jobs.JobNamespaces
import jobs.SystemJobs
import loader.LoaderContext
import loading.LoaderBuilder
import menu.MenuDefaults
import menu.MenuModel
import menus.MenuElementNode
import nodes.BaseNode
import options.OptionsBuilder
import overlay.OverlayNode
import parsing.PayloadParser
import okio.FileSystem as FileStore
import payload.Payload
import pointer.ClearableNode
import pointer.ResettableNode
import results.ActionResult
import runtime.ComposerImpl
import runtime.Recomposer
import runtime.RecomposerState
import saving.SaveableHolder
import saving.SaveableRegistry
import schema.SchemaDescriptor
import schemautil.SchemaSupport
import selection.HandleNode
import selection.InputKind
import storage.StorageContext
import styles.StyleSpecImpl
import text.TextContent
import app.callbacks.ThunkDispatch
import units.DurationHolder
import units.DurationProvider
import workers.WorkController
import workers.WorkRescheduler

/**
 * A kind paired with a target of the wrong type fails with ClassCastException only when invoke
 * runs, not at construction.
 */
class SwitchSupplier(@JvmField val kind: Int, @JvmField val target: Any?) : Supplier {

    override fun invoke(): Any? {
        return when (kind) {
            // The drop count of 1 skips the first item, and the rest go into a new
            // FeedGroupIdCompanion.
            0 -> FeedGroupIdCompanion(CollectionUtils.drop(1, (target as FeedGroupIdCompanion).items))
            1 -> target as TextContent
            2 -> {
                // The provider is read at call time, so each invoke wraps the duration current at
                // that moment.
                val duration = (target as DurationProvider).current()
                DurationHolder(duration)
            }
            3 -> (target as Array<Any?>).iterator()
            // Integer division rounds down, so a display 1081 pixels wide gives 540.
            4 -> (target as InputController).context.resources.displayMetrics.widthPixels / 2
            5 -> {
                val node: BaseNode = target as MenuElementNode
                // A detached node gets no filtered set. Menu defaults are loaded and
                // MenuModel.Empty is returned instead.
                if (node.attached) {
                    createFilteredSet(node)
                } else {
                    MenuDefaults.load()
                    MenuModel.Empty
                }
            }
            6 -> {
                val descriptor = target as SchemaDescriptor
                SchemaSupport.compute(descriptor, descriptor.elements)
            }
            7 -> SearchUi.singletonListOf(target as ResultPair<*, *>)
            8 -> {
                val builder = OptionsBuilder(false)
                OptionsBuilder.applyContext(builder, (target as ImageLoaderBuilder).context)
                builder.build()
            }
            9 -> (target as Marker).resolve()
            10 -> {
                // A combined value is produced only when both the source and target state values
                // are non-null. If either is null, the result is null.
                val inputMode = (target as VideoMode).inputMode
                val source = inputMode.sourceState.value
                if (source != null) {
                    val destination = inputMode.targetState.value
                    if (destination != null) {
                        inputMode.combine(source, destination)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            11 -> {
                val node = target as HandleNode
                // Unless the node is forced or the current input kind is Touch, a fixed packed
                // constant is returned and no touch offset is computed.
                if (!node.forced && node.manager.inputKind.value != InputKind.Touch) {
                    ActionResult(9205357640488583168L)
                } else {
                    // The offset is derived from the anchor, the manager, the handle and the
                    // packed size currently held in sizeState.
                    val offset = ComposeUtils.mapTouchToOffset(node.anchor, node.manager, node.handle, node.sizeState.value.packed)
                    ActionResult(offset)
                }
            }
            12 -> {
                val node = target as ResettableNode
                // Pending is cleared before semantics, placement and draw are invalidated, so the
                // passes that follow no longer see it. The branch returns true.
                node.pending = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidatePlacement(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }
            13 -> {
                val node = target as ClearableNode
                node.pending = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidatePlacement(node)
                NodeInvalidation.invalidateDraw(node)
                true
            }
            14 -> {
                val composeContainer = target as ComposeContainer
                // Each call registers one more ContainerObserver wrapping this same container, so
                // invoking this twice adds two observers.
                composeContainer.lifecycle.addObserver(ContainerObserver(composeContainer))
                Unit
            }
            15 -> {
                NodeInvalidation.invalidateDraw(target as OverlayNode)
                Unit
            }
            16 -> {
                (target as ImageFeedFailed).events.dispatch(EventOutputs)
                Unit
            }
            17 -> {
                (target as ActionNode).onAction.invoke()
                Unit
            }
            18 -> (target as ParagraphHolder).paragraph
            19 -> (target as ComposerImpl).currentValue()
            20 -> {
                val recomposer = target as Recomposer
                // The pending awaiter is taken and the shutdown check is made under the same
                // stateLock. At or below ShuttingDown, a cancellation carrying closeCause is
                // thrown and nothing is resumed.
                val awaiter = synchronized(recomposer.stateLock) {
                    val continuation = recomposer.pendingAwaiter()
                    if (recomposer.state.value <= RecomposerState.ShuttingDown) {
                        throw AppUtils.newCancellationException("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause)
                    }
                    continuation
                }
                // The awaiter is resumed only after the lock is released, and only when one was
                // pending.
                if (awaiter != null) {
                    awaiter.resumeWith(Result.success(Unit))
                }
                Unit
            }
            // The thunk runs on every call, and its result must be a Payload or the cast throws.
            21 -> PayloadParser.parse((target as ThunkDispatch).invoke() as Payload)
            22 -> {
                val file = StorageUtils.baseDirectory((target as StorageContext).context)
                val absolutePath = File(file, "grok_images").absolutePath
                val path = FactoryLambda.toPath(absolutePath, false)
                val fileStore = FileStore.SYSTEM
                // The grok_images directory is created only when it is missing. The path is
                // returned either way, so repeated calls reuse it.
                if (!fileStore.exists(path)) {
                    fileStore.createDirectory(path)
                }
                path
            }
            23 -> {
                val context = (target as LoaderContext).context
                val cacheConfig = CacheConfig(context)
                val cacheBuilder = CacheBuilder(context)
                // The cache builder gets its config before it is attached to the loader builder,
                // and all three share the target's context.
                cacheBuilder.setConfig(cacheConfig)
                val loaderBuilder = LoaderBuilder(context)
                loaderBuilder.cache(cacheBuilder)
                loaderBuilder.build()
            }
            24 -> androidx.lifecycle.h0_2.f(target as androidx.lifecycle.ViewModelStoreOwner)
            25 -> {
                val application = target as GrokApplication
                // The application fills two parameters, and its scope is passed alongside.
                AppContainer(FactoryLambda(23), FactoryFunction(23), application, application, application.scope)
            }
            26 -> (target as StyleSpecImpl).value
            27 -> {
                val controller = target as WorkController
                val sdk = Build.VERSION.SDK_INT
                val context = controller.context
                // On API 34 and above, jobs in the context's namespace are cancelled first. On
                // every version, each pending scheduler job is then cancelled by id, and a null or
                // empty job list is skipped.
                if (sdk >= 34) {
                    JobNamespaces.forContext(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobs.pendingJobs(context, jobScheduler)
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs as ArrayList<JobInfo>) {
                        SystemJobs.cancelJob(jobScheduler, info.id)
                    }
                }
                val workDatabase = controller.workDatabase
                val dao = workDatabase.t()
                val database = dao.database
                database.b()
                val statement = dao.clearStatement
                // The clear statement handle is executed inside the database calls, whose inner
                // finally always runs. The handle is released in the outer finally even if
                // execution throws.
                val handle = statement.acquire()
                try {
                    database.c()
                    try {
                        handle.executeUpdate()
                        database.o()
                    } finally {
                        database.k()
                    }
                } finally {
                    statement.release(handle)
                }
                // Rescheduling runs only after the clear completes. If the update throws, no work
                // is rescheduled.
                WorkRescheduler.schedule(controller.configuration, workDatabase, controller.schedulers)
                Unit
            }
            28 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                val current = holder.value
                // A null value is rejected before the saver is called. Otherwise, the saver's
                // result becomes the return value.
                if (current == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                saver.save(holder, current)
            }
            else -> {
                val bundle = M1_2.n()
                (target as SaveableRegistry).store.saveInto(bundle)
                // The registry store writes into the bundle, and an empty bundle is returned as
                // null rather than as an empty bundle.
                if (!bundle.isEmpty) bundle else null
            }
        }
    }
}
