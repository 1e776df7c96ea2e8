/*
 * Coroutine body that reacts to a send result by updating three mutable states. A voice config
 * result stores its event in configState and sets loading to true, a voice controller result sets
 * voiceState to true, a SingleMediaLayout result clears both flags, and any other result throws.
 * invoke creates a new instance bound to the result and runs it straight through, because the body
 * never suspends.
 */
package conversation;

import kotlin.coroutines.Continuation;
import app.common2.IllegalStateError;
import app.common2.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class EventHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MutableState configState;
  public final MutableState loadingState;
  public final MutableState voiceState;

  /**
   * Set by create to the received result.
   */
  public Object event;

  public EventHandlerCoroutine(
          MutableState configState,
          MutableState loadingState,
          MutableState voiceState,
          Continuation completion)
  {
    super(2, completion);
    this.configState = configState;
    this.loadingState = loadingState;
    this.voiceState = voiceState;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    EventHandlerCoroutine eventHandlerCoroutine =
            new EventHandlerCoroutine(this.configState, this.loadingState, this.voiceState, continuation);
    // Binds the argument to the new instance, so invocations never share an event.
    eventHandlerCoroutine.event = obj;
    return eventHandlerCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    EventHandlerCoroutine coroutine =
            (EventHandlerCoroutine) create((SendResult) obj, (Continuation) obj2);
    Unit unit = Unit.instance;
    // The body runs immediately; its return value is ignored and Unit is returned.
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    SendResult sendResult = (SendResult) this.event;
    if (sendResult instanceof GrokVoiceConfig) {
      ConversationEvent config = ((GrokVoiceConfig) sendResult).getEvent();
      this.configState.setValue(config);
      this.loadingState.setValue(Boolean.TRUE);
    } else if (sendResult instanceof GrokVoiceController) {
      this.voiceState.setValue(Boolean.TRUE);
    } else {
      // Any type outside the three handled ones is rejected with an IllegalStateError that carries
      // no message.
      if (!(sendResult instanceof SingleMediaLayout)) {
        throw new IllegalStateError();
      }
      // Resets both the loading and voice flags and leaves configState unchanged.
      this.loadingState.setValue(Boolean.FALSE);
      this.voiceState.setValue(Boolean.FALSE);
    }

    return Unit.instance;
  }
}
