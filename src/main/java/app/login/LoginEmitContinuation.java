/*
 * Suspension frame for FlowMapper.emit. It stores the resume result, then re-enters emit with a
 * null value and this frame so that execution continues from the saved label.
 */
package app.login;

import app.camera.provider.FlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginEmitContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FlowMapper mapper;

   public LoginEmitContinuation(FlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit(null, this);
   }
}
