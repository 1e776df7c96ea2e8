/*
 * Closes a SurfaceTextureHelper once: the first close stops listening and then disposes the
 * helper, and later calls do nothing. A null helper is accepted and skipped.
 */
package closeables;

import java.io.Closeable;

import livekit.org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureHelperCloser implements Closeable {
   public boolean disposed;
   public final SurfaceTextureHelper helper;

   public SurfaceTextureHelperCloser(SurfaceTextureHelper helper) {
      this.helper = helper;
   }

   @Override
   public final void close() {
      if (!this.disposed) {
         // The flag is set before the helper is touched, so a repeated close is a no-op even if
         // disposal throws.
         this.disposed = true;
         SurfaceTextureHelper helper = this.helper;
         if (helper != null) {
            helper.stopListening();
         }

         if (helper != null) {
            helper.dispose();
         }
      }

   }
}
