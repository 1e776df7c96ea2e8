package G0

import app.analytics.TaskDispatcher
import app.cache.ResultCache
import app.task.form.TaskUpsertComponent
import app.tasks.TaskRepository
import app.tasks.TaskStateHolder
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.squareup.wire.GrpcClient
import dagger.internal.InstanceFactory
import di.OverlayDependencies
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pellevo_v2.GrpcGrokTasksClient
import taskform.TaskStateStore
import taskui.TaskContextProvider

@RunWith(RobolectricTestRunner::class)
class TaskOverlayTest {
    @Test
    fun showingATaskOpensItsFormAndSavingClosesIt() {
        val tasks = GrpcGrokTasksClient(GrpcClient.Builder().client(OkHttpClient()).baseUrl("http://localhost/").build())
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val launcher = PermissionLauncher(activity, object : PermissionCallbacks {}, Dispatchers.Unconfined)
        val dependencies = OverlayDependencies(
            InstanceFactory.create(TaskContextProvider(TaskStateHolder(tasks), Dispatchers.Unconfined)),
            InstanceFactory.create(TaskStateStore(TaskRepository(tasks), ResultCache(), launcher, Dispatchers.Unconfined)),
        )
        val overlay = TaskOverlayComponentFactory(dependencies)
            .create(DefaultComponentContext(LifecycleRegistry()), TaskDispatcher(meshChatListener = {}, onLogin = { _: Any? -> }))

        overlay.showTask(null)
        val form = overlay.childSlot.value.child?.instance
        assertTrue(form is TaskUpsertComponent)

        (form as TaskUpsertComponent).callbacks.onTaskUpserted()
        assertNull(overlay.childSlot.value.child)
    }
}
