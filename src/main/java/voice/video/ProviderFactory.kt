/*
 * Builds one new object per get call, with the type chosen by kind, from the dependency provider's
 * value and the coroutine scope held by the instance factory. Kind 0 yields a VideoTrackPublisher,
 * kind 1 a ScopedService, and any other value a UserScopedService.
 */
package voice.video

import app.camera.CameraController
import dagger.internal.InstanceFactory
import app.di.Provider
import camera.CameraPermissionController as ScopedService
import preferences.PreferenceRepository as ServiceDependency
import app.socket.SocketSession as UserDependency
import app.socket.SharedSocket as UserScopedService
import di.instance
import kotlinx.coroutines.CoroutineScope

/** Builds one of three scope-bound objects, chosen by [kind]. */
public class ProviderFactory(
    val dependency: Provider<*>,
    val scope: InstanceFactory<*>,
    val kind: Int,
) : Provider<Any> {

    /**
     * Nothing is cached, so each call builds a fresh object. A dependency or scope of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val cameraController = dependency.get() as CameraController
                val coroutineScope = scope.instance as CoroutineScope
                return VideoTrackPublisher(cameraController, coroutineScope)
            }
            1 -> {
                val serviceDependency = dependency.get() as ServiceDependency
                val coroutineScope = scope.instance as CoroutineScope
                return ScopedService(serviceDependency, coroutineScope)
            }
            else -> {
                val userDependency = dependency.get() as UserDependency
                val userScope = scope.instance as CoroutineScope
                return UserScopedService(userDependency, userScope)
            }
        }
    }
}
