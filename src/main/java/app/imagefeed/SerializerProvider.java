/*
 * Hands out the shared PromptSerializer instance as this type's KSerializer.
 */
package app.imagefeed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
   public final KSerializer serializer() {
      return PromptSerializer.instance;
   }
}
