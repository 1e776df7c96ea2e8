/*
 * Singleton navigation destination that prints as Home; its serializer is built lazily, once, in
 * publication mode from ConfigProvider(8).
 */
package conversation;

import app.callbacks.ConfigProvider;
import app.common2.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class HomeDestination implements Destination {
  public static final HomeDestination INSTANCE = new HomeDestination();
  public static final Object $cachedSerializer$delegate = ComposeUtils.createLazyByMode(LazyThreadSafetyMode.PUBLICATION, new ConfigProvider(8));

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Every HomeDestination equals every other, so a second instance still matches INSTANCE.
    return !(other instanceof HomeDestination) ? false : true;
  }

  @Override
  public int hashCode() {
    // A fixed hash, which agrees with all instances being equal.
    return -1028501361;
  }

  public KSerializer serializer() {
    // The serializer is created on first use and reused on every later call.
    return (KSerializer)((Lazy) $cachedSerializer$delegate).getValue();
  }

  @Override
  public String toString() {
    return "Home";
  }
}
