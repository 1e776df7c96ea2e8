/*
 * Writes the current permission into state once, then keeps it in sync. Every item from the
 * dispatcher's updates passes through two FlowMapper layers into a kind-2
 * PermissionStateCollector, which resolves the permission again. run suspends for as long as that
 * flow keeps running.
 */
package app.feed

import app.camera.provider.FlowMapper

class PermissionObserverAction(val owner: PermissionObserver) {

    suspend fun run() {
        val state = owner.state
        while (true) {
            val current = state.value
            val newState = current.copy(
                permissionState = current.permissionState.copy(
                    permissionState = owner.resolvePermissionState()
                )
            )
            if (state.compareAndSet(current, newState)) {
                break
            }
        }
        val collector = PermissionStateCollector(owner, 2)
        owner.dispatcher.updates.collect(
            FlowMapper(FlowMapper(collector, 10), 9)
        )
    }
}
