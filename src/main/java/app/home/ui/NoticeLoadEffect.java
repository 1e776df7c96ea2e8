/*
 * Coroutine body that watches the liked-posts list for growth. It compares the current post count
 * with a size kept in repository and stores the new count. When the list has grown past a
 * non-empty earlier load, it starts a PromptLookupJob for one of the posts. A null post list
 * leaves the stored size untouched.
 */
package app.home.ui;

import app.image.feed.FeedGroup;
import app.media.liked.LikedMediaPostsResult;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NoticeLoadEffect extends SuspendLambda implements Function2 {
    public final CoroutineScope counter;
    public final int limit;
    public final Se.a_2 onLoaded;
    /**
     * Shared size holder, read and then overwritten on every run that has a non-null list.
     */
    public final W2.c0_2 repository;
    public final LikedMediaPostsResult state;
    public final u2.B_2 uiState;

    public NoticeLoadEffect(LikedMediaPostsResult likedMediaPostsResult, CoroutineScope coroutineScope, W2.c0_2 sizeState, u2.B_2 lazyListState, int limit, Se.a_2 onLoaded, Continuation continuation) {
        super(2, continuation);
        this.state = likedMediaPostsResult;
        this.counter = coroutineScope;
        this.repository = sizeState;
        this.uiState = lazyListState;
        this.limit = limit;
        this.onLoaded = onLoaded;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        return new NoticeLoadEffect(this.state, this.counter, this.repository, this.uiState, this.limit, this.onLoaded, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        NoticeLoadEffect noticeLoadEffect = (NoticeLoadEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        noticeLoadEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q5.a_2.H(value);
        List list = (List) this.state.getPosts();
        Unit unit = Unit.INSTANCE;
        if (list == null) {
            return unit;
        }
        // Read before the write below, so it holds the count from the prior run.
        int previousSize = ((W2.j0_2) this.repository).f();
        int size = list.size();
        ((W2.j0_2) this.repository).g(size);
        // Only react to growth after the first load
        if (size > previousSize && previousSize != 0) {
            // The job gets the post at index De.s_2.N(list) along with the list state, result,
            // limit and onLoaded callback, and it is handed to D_2.B with the captured scope.
            app.context.D_2.B(this.counter, null, null, new PromptLookupJob((FeedGroup) list.get(De.s_2.N(list)), this.uiState, this.state, this.limit, this.onLoaded, null), 3);
        }
        return unit;
    }
}
