/*
 * Immutable wrapper around one TaskOverlayFactory reference.
 */
package task.overlay;

public final class StateHolder {
   public final TaskOverlayFactory holder;

   public StateHolder(TaskOverlayFactory holder) {
      this.holder = holder;
   }
}
