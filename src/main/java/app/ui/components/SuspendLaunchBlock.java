/*
 * Coroutine body that, when run with a CoroutineScope receiver, hands a StaggeredCollector over
 * four Animatables, a list, an index and a State to CoroutineScopes.launch, then completes without
 * suspending. create makes a fresh copy holding the same captured values plus the receiver. invoke
 * calls create and runs invokeSuspend on that copy, so the receiver is in place before the body
 * reads it.
 */
package app.ui.components;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.State;

import androidx.compose.animation.core.Animatable;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.context.CoroutineScopes;

import kotlin.ResultKt;

public final class SuspendLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object>
{
        /**
         * Set only by create, so invokeSuspend must run on an instance produced by create to see
         * the scope.
         */
        public Object receiver;
        public final Animatable first;
        public final Animatable second;
        public final Animatable third;
        public final Animatable fourth;
        public final List items;
        public final int index;
        public final State scope;

        public SuspendLaunchBlock(Animatable arg1, Animatable arg2, Animatable arg3, Animatable arg4, List arg5, int arg6, State arg7, Continuation arg8)
        {
            // Arity 2 matches invoke's receiver-plus-continuation shape.
            super(2, arg8);
            this.first = arg1;
            this.second = arg2;
            this.third = arg3;
            this.fourth = arg4;
            this.items = arg5;
            this.index = arg6;
            this.scope = arg7;
        }

        @Override
        public final Continuation create(Object arg6, Continuation arg7)
        {
            int index = this.index;
            State scope = this.scope;
            SuspendLaunchBlock coroutine = new SuspendLaunchBlock(this.first, this.second, this.third, this.fourth, this.items, index, scope, arg7);
            coroutine.receiver = arg6;
            return coroutine;
        }

        @Override
        public final Object invoke(Object receiver, Object completion)
        {
            SuspendLaunchBlock coroutine = (SuspendLaunchBlock)this.create(((CoroutineScope)receiver), ((Continuation)completion));
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object arg10)
        {
            CoroutineSingletons v0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed value is a failure, before any work starts.
            ResultKt.throwOnFailure(arg10);
            CoroutineScope receiver = (CoroutineScope)this.receiver;
            List items = this.items;
            int index = this.index;
            Animatable first = this.first;
            Animatable second = this.second;
            Animatable third = this.third;
            Animatable fourth = this.fourth;
            State scope = this.scope;
            // The collector gets the same captured values and a null continuation; this body
            // returns Unit as soon as CoroutineScopes.launch returns.
            CoroutineScopes.launch(receiver, null, null, new StaggeredCollector(first, second, third, fourth, items, index, scope, null), 3);
            return Unit.INSTANCE;
        }
}
