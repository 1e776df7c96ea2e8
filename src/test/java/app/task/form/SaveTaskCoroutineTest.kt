package app.task.form

import app.cache.ResultCache
import app.tasks.GetUserTasksCall
import app.tasks.TaskRepository
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pellevo_v2.GrpcGrokTasksClient
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class SaveTaskCoroutineTest {
    @Test
    fun savingANewTaskCreatesItOnTheServerAndClosesTheForm() = runBlocking {
        StandInServer.start().use { server ->
            val tasks = GrpcGrokTasksClient(
                GrpcClient.Builder()
                    .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
                    .baseUrl(server.url)
                    .build()
            )
            val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            var upserted = 0
            val callbacks = object : GrokTaskUpsertComponent.Callbacks {
                override fun onTaskUpserted() { upserted++ }
            }
            val component = TaskUpsertComponent(
                DefaultComponentContext(LifecycleRegistry()), null, callbacks, TaskRepository(tasks), ResultCache(),
                PermissionLauncher(activity, object : PermissionCallbacks {}, Dispatchers.Unconfined), Dispatchers.Unconfined,
            )
            component.state.update { it.copy(title = "Reminder", prompt = "remind me") }

            // A new task asks for the notification permission first; its answer does not stop the save.
            SaveTaskCoroutine(component)()

            assertEquals(1, upserted)
            assertFalse(component.state.value.isSavingInProgress)
            assertEquals(1, GetUserTasksCall()(tasks).tasks.size)
        }
    }
}
