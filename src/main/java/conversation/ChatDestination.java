/*
 * Singleton navigation destination that prints as Chat; its serializer is created lazily, once, in
 * publication mode from ConfigProvider(7).
 */
package conversation;

import app.callbacks.ConfigProvider;
import app.common2.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class ChatDestination implements Destination {
  public static final ChatDestination INSTANCE = new ChatDestination();
  public static final Object $cachedSerializer$delegate = ComposeUtils.createLazyByMode(LazyThreadSafetyMode.PUBLICATION, new ConfigProvider(7));

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Any ChatDestination equals any other, so a second instance would still match INSTANCE.
    return !(other instanceof ChatDestination) ? false : true;
  }

  @Override
  public int hashCode() {
    // A constant hash, consistent with every instance being equal.
    return -1028657400;
  }

  public KSerializer serializer() {
    // The first call creates the serializer, and later calls reuse the stored one.
    return (KSerializer)((Lazy) $cachedSerializer$delegate).getValue();
  }

  @Override
  public String toString() {
    return "Chat";
  }
}
