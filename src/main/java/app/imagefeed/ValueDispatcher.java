/*
 * Forwards one value from a GrokModel to a one-argument callback when invoked, returning Unit.
 */
package app.imagefeed;

import kotlin.Unit;

import functions.Supplier;

import app.model.ModelIdentifier;

import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Supplier {
   public final int kind;
   public final Function1 callback;
   public final GrokModel source;

   public ValueDispatcher(Function1 callback, GrokModel source, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      Unit result;
      // Kind 0 sends the model id wrapped in a ModelIdentifier; every other kind sends getTags()
      // unwrapped.
      switch(this.kind) {
      case 0:
         String value = this.source.getId();
         ModelIdentifier identifier = new ModelIdentifier(value);
         this.callback.invoke(identifier);
         result = Unit.INSTANCE;
         break;
      default:
         value = this.source.getTags();
         this.callback.invoke(value);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
