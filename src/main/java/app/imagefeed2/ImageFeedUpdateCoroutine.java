/*
 * A coroutine started with the previous and current tab selections of a home pager component. For
 * each selection it looks up the child stack entry at its tab index and takes the payload from
 * that entry's UI state. Only a payload that is a StateListener is notified, and the previous tab
 * is handled before the current one. invoke builds a fresh copy and runs the body once without
 * suspending.
 */
package app.imagefeed2;

import app.compose2.ComposeEntry;
import app.data.CollectionUtils;
import app.grok.compose.ImageFeedTabs;
import app.grok.compose.IndexedList;
import app.result.ResultSupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lifecycle.StateListener;

/**
 * On a tab change, the listener of the previous tab gets onExit and the listener of the current
 * tab gets onEnter.
 */
public final class ImageFeedUpdateCoroutine extends SuspendLambda implements Function2 {
    public final HomePagerComponent viewModel;
    public final ImageFeedTabs previousFeed;
    public final ImageFeedTabs currentFeed;

    public ImageFeedUpdateCoroutine(HomePagerComponent homePagerComponent, ImageFeedTabs imageFeedTabs, ImageFeedTabs imageFeedTabs2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homePagerComponent;
        this.previousFeed = imageFeedTabs;
        this.currentFeed = imageFeedTabs2;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageFeedUpdateCoroutine(this.viewModel, this.previousFeed, this.currentFeed, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ImageFeedUpdateCoroutine imageFeedUpdateCoroutine = (ImageFeedUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imageFeedUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        Object uiValue;
        Object obj2;
        ImageFeedUiState imageUiState2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        final int i = this.previousFeed.tabIndex;
        HomePagerComponent homePagerComponent = this.viewModel;
        ComposeEntry composeEntry = (ComposeEntry) CollectionUtils.getOrNull(i, ((IndexedList) homePagerComponent.childStack.getValue()).items);
        Object obj3 = null;
        // A missing entry or a null UI state leaves the payload null, so no exit call is made for
        // that tab.
        if (composeEntry == null || (imageUiState2 = (ImageFeedUiState) composeEntry.getUiState()) == null) {
            uiValue = null;
        } else {
            uiValue = imageUiState2.getValue();
        }
        // A payload of another type, such as a component that is not a listener, is ignored here.
        if (uiValue instanceof StateListener) {
            obj2 = uiValue;
        } else {
            obj2 = null;
        }
        StateListener stateListener = (StateListener) obj2;
        if (stateListener != null) {
            // If both selections share an index, the same listener gets onExit and then onEnter.
            stateListener.onExit();
        }
        int i2 = this.currentFeed.tabIndex;
        // The child stack is read again here, so the enter lookup sees its value as it is at this
        // point.
        ComposeEntry composeEntry2 = (ComposeEntry) CollectionUtils.getOrNull(i2, ((IndexedList) homePagerComponent.childStack.getValue()).items);
        // This is the same lookup as for the previous tab; obj3 stays null when the entry or its
        // state is missing.
        if (composeEntry2 != null && (imageUiState2 = (ImageFeedUiState) composeEntry2.getUiState()) != null) {
            obj3 = imageUiState2.getValue();
        }
        StateListener stateListener2 = (StateListener) (obj3 instanceof StateListener ? obj3 : null);
        if (stateListener2 != null) {
            stateListener2.onEnter();
        }
        return Unit.INSTANCE;
    }
}
