/*
 * Drives a camera for a coroutine-based UI. It keeps a LoadState flow, binds a preview plus one
 * use case per listed type to a lifecycle through CameraX's ProcessCameraProvider, and passes
 * torch, zoom and exposure calls to the bound handle. In startPreview, once state is ready, it
 * waits up to 200 ms for a frame and holds that frame in state. While the frame is held,
 * rebindCamera flips the facing and binds again, then the code waits for the first-frame signal
 * and clears the frame. Each rebind replaces boundCamera and its collector job. Control calls made
 * before the first bind do nothing.
 */
package camera.controller

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import app.adapter.DelegatingAdapter
import app.analysis.InteractableContentKt
import app.concurrent.ExecutorAdapter
import app.feed.FlowAdapter
import app.focus.ContentScope
import app.frame.FirstFrameSignal
import app.media.DispatchingCollector
import app.util.AppUtils
import camera.lifecycle.LifecycleManager
import camera.state.CameraFacing
import camera.state.LoadState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CameraController(
    private val scope: CoroutineScope,
    private val lifecycleManager: LifecycleManager,
    private val config: DeferredContent,
    private val dispatcher: CoroutineDispatcher,
    private val coroutineContext: CoroutineContext,
    private val appContext: Context,
    private val settings: DelegatingAdapter,
) : AgeVerificationUiStateCompanion {
    /**
     * Set only in rebindCamera and null until the first bind completes, which is why every control
     * call uses a safe call.
     */
    private var boundCamera: ContentScope? = null
    /**
     * Cancelled before a new collector is launched, so at most one handle's state is collected at
     * a time.
     */
    private var boundCameraJob: Job? = null

    /**
     * LAZY start defers the provider lookup until rebindCamera first awaits it, instead of at
     * construction.
     */
    private val cameraProviderDeferred: Deferred<ProcessCameraProvider> =
        scope.async(start = CoroutineStart.LAZY) {
            ProcessCameraProvider.awaitInstance(appContext)
        }

    /**
     * Starts at BACK, but rebindCamera flips facing before binding, so the first bind uses the
     * FRONT selector.
     */
    private val stateFlow: MutableStateFlow<LoadState> = MutableStateFlow(
        LoadState(facing = CameraFacing.BACK)
    )

    override val state: MutableStateFlow<LoadState>
        get() = stateFlow
    /**
     * Started eagerly at construction. init, startPreview and awaitZoomRange all await this one
     * instance, so the settings are read once.
     */
    private val zoomRangeDeferred: Deferred<EventOutputs> =
        scope.async {
            EventOutputs(
                minZoom = settings.getMinZoom().toInt(),
                maxZoom = settings.getMaxZoom().toInt(),
            )
        }
    private val firstFrameSignal = FirstFrameSignal(1)
    private val cameraInfoFlow = MutableStateFlow<ContentScope?>(null)

    override val cameraInfo: MutableStateFlow<ContentScope?>
        get() = cameraInfoFlow

    private val useCaseTypes = listOf(FeedbackAnalytics.IMAGE_ANALYSIS)


    /**
     * Both come from lazyUseCase with different indexes. previewUseCase is created on the first
     * rebind and reused by every later rebind.
     */
    private val previewUseCase = lazy(lazyUseCase(this, 0))
    private val analysisUseCase = lazy(lazyUseCase(this, 1))

    init {
        // These collectors run in scope from construction onward, independent of any lifecycle
        // owner passed in later.
        AppUtils.collectIn(lifecycleManager.events, scope, ActionModeCallback(this, 1))

        AppUtils.collectIn(FlowAdapter(stateFlow, 1), scope, ActionModeCallback(this, 0))
        scope.launch {
            val h = zoomRangeDeferred.await()
            // Frame collection cannot begin until zoomRangeDeferred has completed.
            h.frames.collect(ActionModeCallback(this@CameraController, 2))
        }

    }

    override fun setTorchEnabled(enabled: Boolean) {
        scope.launch {
            boundCamera?.setTorchEnabled(enabled)
        }
    }

    override fun startPreview(lifecycleOwner: LifecycleOwner) {
        // Returns with no effect and no retry while the state is not ready, so the caller has to
        // call again after readiness.
        if (!stateFlow.value.isReady) {
            return
        }

        scope.launch {
            val frame = zoomRangeDeferred.await()
                .awaitFrame(200.toDuration(DurationUnit.MILLISECONDS))

            // A null frame means there is nothing to hold on screen, so the rebind runs at once
            // without the transition.
            if (frame == null) {
                rebindCamera(lifecycleOwner)
            } else {
                // Keep the last frame on screen while the camera is rebound
                showBitmap(frame) {
                    rebindCamera(lifecycleOwner)
                    // A failed wait only logs a warning; the transition still finishes and the
                    // frame is cleared.
                    firstFrameSignal.await().onFailure {
                        Log.w("CameraController", "Timeout waiting for first frame; hiding transition")
                    }
                    // This 16 ms pause runs after the first-frame wait and before showBitmap
                    // clears the held frame.
                    delay(16.toDuration(DurationUnit.MILLISECONDS))
                }
            }
        }
    }


    override fun setLinearZoom(linearCompensation: Float) {
        boundCamera?.setLinearZoom(linearCompensation)
    }

    override fun attachContext(context: Context) {
        lifecycleManager.attachTo(context)
    }

    /**
     * Runs lifecycleWait on the injected context. The Nothing return type means it never returns
     * normally.
     */
    override suspend fun awaitLifecycle(lifecycleOwner: LifecycleOwner): Nothing {
        withContext(coroutineContext) {
            lifecycleWait(this@CameraController, lifecycleOwner)
        }
    }

    override fun setExposureRange(minZoom: Long, linearCompensation: Long) {
        boundCamera?.setExposureRange(minZoom, linearCompensation)
    }

    fun resetState() {
        // Only the error is cleared; facing, frame and readiness stay as they are.
        stateFlow.update { it.copy(error = null) }
    }

    // Switches to the other camera facing and binds the use cases to it
    private suspend fun rebindCamera(lifecycleOwner: LifecycleOwner) {
        val transientState = stateFlow.value
        val currentFacing = when (transientState.facing) {
            CameraFacing.BACK -> CameraFacing.FRONT
            CameraFacing.FRONT -> CameraFacing.BACK
        }
        // Facing is published before the provider is awaited, so observers see the new facing even
        // if binding throws.
        stateFlow.update { it.copy(facing = currentFacing) }
        
        withContext(coroutineContext) {
            val binder = cameraProviderDeferred.await()

            // Unbinding first releases the previous camera's use cases before the new set is
            // bound.
            binder.unbindAll()

            // Preview always comes first, followed by one use case per useCaseTypes entry; with
            // the single current entry, two use cases are bound.
            val useCases = buildList<UseCase> {
                add(previewUseCase.value)
                useCaseTypes.mapTo(this) {
                    when (it) {
                        FeedbackAnalytics.IMAGE_ANALYSIS -> awaitZoomRange()
                        FeedbackAnalytics.IMAGE_ANALYSIS_ZOOM -> analysisUseCase.value
                    }
                }
            }.toTypedArray()

            val cameraSelector = when (currentFacing) {
                CameraFacing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
                CameraFacing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
            }

            val camera = binder.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                *useCases
            )
            val handle = ContentScope(camera.cameraControl, camera.cameraInfo, dispatcher)
            boundCamera = handle
            // The new handle is stored before the old collector is cancelled, and the replacement
            // collector only starts afterward.
            boundCameraJob?.cancel()
            boundCameraJob = scope.launch {
                handle.state.collect(DispatchingCollector(17, this@CameraController))
            }

            Log.d("CameraController", "Successfully bound to $currentFacing camera")
        }
    }

    /**
     * Unlike the lazy use cases, a new instance is built on every rebind, after the same
     * zoom-range result used elsewhere has been awaited.
     */
    private suspend fun awaitZoomRange(): UseCase {
        val config = zoomRangeDeferred.await()
        return C1.f_2(1).apply {
            i()
            g()
        }.c().apply {
            val completed = Ref.BooleanRef()
            completed.element = true
            G(
                ExecutorAdapter(1, dispatcher),
                InteractableContentKt(completed, this@CameraController, config, 9),
            )
        }
    }

    /**
     * The frame is cleared only when block returns normally. If block throws or is cancelled, the
     * bitmap stays in state.
     */
    private suspend fun showBitmap(bitmap: Bitmap, block: suspend () -> Unit) {
        stateFlow.update { it.copy(frame = bitmap) }
        block()
        stateFlow.update { it.copy(frame = null) }
    }
}
