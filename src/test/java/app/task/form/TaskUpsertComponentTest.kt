/*
 * Builds a TaskUpsertComponent whose tasks client points at a port with no service, using
 * unconfined dispatchers. The test then calls the form's handlers in order and reads one effect
 * from its effects channel after each Save.
 */
package app.task.form

import ai.x.grok.grpcAt
import app.cache.ResultCache
import app.tasks.TaskRepository
import app.ui2.PermissionCallbacks
import app.ui2.PermissionLauncher
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pellevo_v2.GrpcGrokTasksClient

/** The form's Save (SaveTaskCoroutine): a blank prompt is refused before any call; a save the service refuses says so and leaves the form open, ready to save again. */
@RunWith(RobolectricTestRunner::class)
class TaskUpsertComponentTest {
    @Test
    fun aBlankPromptOrARefusedSaveKeepsTheFormOpenAndSaysWhy() = runBlocking {
        // Only the onTaskUpserted callback sets this, so it stays false unless a save succeeds.
        var closed = false
        // A bare FragmentActivity hosts the PermissionLauncher, and the permission callbacks keep
        // their defaults.
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // No tasks service answers on port 1.
        val form = TaskUpsertComponent(DefaultComponentContext(LifecycleRegistry()), null,
            object : GrokTaskUpsertComponent.Callbacks { override fun onTaskUpserted() { closed = true } },
            TaskRepository(GrpcGrokTasksClient(grpcAt("http://127.0.0.1:1"))), ResultCache(),
            PermissionLauncher(activity, object : PermissionCallbacks {}, Dispatchers.Unconfined), Dispatchers.Unconfined)
        // Only the title is set, so the first Save must stop at the empty prompt.
        form.onTitleChange("Reminder")
        form.onSaveClick()
        // Each receive waits at most ten seconds, so a missing effect fails the test instead of
        // hanging.
        assertEquals(ErrorEffect.PROMPT_EMPTY, withTimeout(10_000) { form.effects.receive() })
        form.onPromptChange("remind me")
        form.onSaveClick()
        // With a prompt set, Save reaches the unreachable service and reports SAVE_FAILED.
        assertEquals(ErrorEffect.SAVE_FAILED, withTimeout(10_000) { form.effects.receive() })
        assertFalse(closed)
        // The saving flag is cleared after the failure, so the form is ready to save again.
        assertFalse(form.state.value.isSavingInProgress)
    }
}
