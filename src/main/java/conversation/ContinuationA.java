/*
 * Continuation frame for FlowMapper.emit: resuming it stores the result, marks the label, and
 * calls emit again with this frame.
 */
package conversation;

import app.camera.provider.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowMapper collector;

  public ContinuationA(FlowMapper flowMapper, Continuation continuation) {
    super(continuation);
    this.collector = flowMapper;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORs in the sign bit and leaves the lower bits of label unchanged.
    this.label |= Integer.MIN_VALUE;
    FlowMapper flowMapper = this.collector;
    // The value argument is null; the data travels in this frame instead.
    return flowMapper.emit(null, this);
  }
}
