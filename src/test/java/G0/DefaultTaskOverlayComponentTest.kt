package G0

import app.analytics.TaskDispatcher
import app.task.overlay.TaskUpsertOverlayChild
import app.tasks.TaskRepository
import app.tasks.TaskStateHolder
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pellevo_v2.GrpcGrokTasksClient
import taskform.TaskStateStore
import taskui.TaskContextProvider

@RunWith(RobolectricTestRunner::class)
class DefaultTaskOverlayComponentTest {
    @Test
    fun showTaskOpensTheEditorAndASavedTaskClosesIt() {
        val tasks = GrpcGrokTasksClient(GrpcClient.Builder().client(OkHttpClient()).baseUrl("http://127.0.0.1:9/").build())
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val overlay = DefaultTaskOverlayComponent(
            DefaultComponentContext(LifecycleRegistry()),
            TaskDispatcher({}, { _: Any? -> }),
            TaskContextProvider(TaskStateHolder(tasks), Dispatchers.Unconfined),
            TaskStateStore(TaskRepository(tasks), PermissionLauncher(activity, object : PermissionCallbacks {}, Dispatchers.Unconfined), Dispatchers.Unconfined),
        )

        overlay.showTask(null)
        val editor = overlay.childSlot.value.child!!.instance as TaskUpsertOverlayChild
        editor.component.callbacks.onTaskUpserted()

        assertNull(overlay.childSlot.value.child)
    }
}
