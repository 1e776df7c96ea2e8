/*
 * Adapts a bound receiver into a no-argument Callback whose invoke calls one receiver method
 * chosen by an integer kind. Three constructors set that kind. The general one passes reference
 * metadata through to the superclass. The kind-only one derives a declaring class from the kind
 * and always records the name onBack. The BackAction one fixes the kind at 28. On invoke, the
 * receiver is cast to the type the kind expects and one method is called. Each kind returns Unit
 * except 20, which returns the value read, and a receiver of the wrong type throws
 * ClassCastException.
 */
package app.dorvotra

import app.actions.BackAction
import app.actions.NavigationCallback
import app.analytics2.AnalyticsEvent
import app.billing.SuperGrokWithUpgradeComponent
import app.chat.DefaultGrokHistoryRoot
import app.chat.HistoryCloseAction
import app.chat.HistoryRoot
import app.collapsing.ChartWebView
import app.coroutines.CoroutineLauncher
import app.functions.Callback
import app.media.Pager
import app.pages.PagesComponent
import app.pages.PagesViewModel
import app.task.form.TaskSaveBlock
import app.task.form.TaskUpsert
import app.task.form.TaskUpsertComponent
import app.task.list.TaskLoadBlock
import task.overlay.TaskLoader
import task.overlay.TaskOverlay
import task.overlay.TaskOverlayComponent
import app.task.ui.TaskComponent
import app.ui.ValueSource
import history.HistoryActions
import history.HistoryComponent
import kotlin.jvm.internal.i_2

// Function reference that calls the receiver's method selected by [kind].
class FunctionReferenceAdapter : i_2, Callback {
  /**
   * Chooses the branch in invoke and is fixed for the adapter's lifetime.
   */
  @JvmField val kind: Int

  /**
   * Arguments are reordered for the superclass: int goes second, receiver fourth, and the last
   * parameter becomes kind.
   */
  constructor(
    i: Int,
    any: Any?,
    clazz: Class<*>,
    string: String?,
    string2: String?,
    int: Int,
    int2: Int,
  ) : super(i, int, clazz, any, string, string2) {
    kind = int2
  }

  /**
   * Kinds 5 and 7 record DefaultGrokHistoryRoot and ChartWebView, 27 and 29 record
   * TaskOverlayComponent, and every other kind records DefaultGrokHistoryRoot.
   */
  constructor(kind: Int, receiver: Any?) : super(
    0,
    0,
    when (kind) {
      5 -> DefaultGrokHistoryRoot::class.java
      7 -> ChartWebView::class.java
      27 -> TaskOverlayComponent::class.java
      29 -> TaskOverlayComponent::class.java
      else -> DefaultGrokHistoryRoot::class.java
    },
    receiver,
    "onBack",
    "onBack()V",
  ) {
    this.kind = kind
  }

  /**
   * Kind 28 makes invoke call the wrapped action's own invoke.
   */
  constructor(action: BackAction) : super(0, 0, Callback::class.java, action, "invoke", "invoke()Ljava/lang/Object;") {
    kind = 28
  }

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        (this.receiver as SessionState).closesession()
        return Unit
      }
      1 -> {
        (this.receiver as SessionState).dispose()
        return Unit
      }
      2 -> {
        (this.receiver as SessionState).resetsession()
        return Unit
      }
      // The dismissal event is logged before the navigation callback runs.
      3 -> {
        val component = this.receiver as SuperGrokWithUpgradeComponent
        component.logEvent(AnalyticsEvent.SUBSCRIBE_DISMISSED, null)
        (component.navigator.callbacks as NavigationCallback).invoke()
        return Unit
      }
      4 -> {
        (this.receiver as DefaultGrokHistoryRoot).onBack()
        return Unit
      }
      5 -> {
        (this.receiver as DefaultGrokHistoryRoot).onBack()
        return Unit
      }
      6 -> {
        ((this.receiver as HistoryRoot) as DefaultGrokHistoryRoot).onBack()
        return Unit
      }
      7 -> {
        (this.receiver as ChartWebView).onBack()
        return Unit
      }
      8 -> {
        ((this.receiver as TaskComponent).navigator.callbacks as NavigationCallback).invoke()
        return Unit
      }
      // Kinds 9 and 10 differ only in the flag passed to loadMore.
      9 -> {
        (this.receiver as TaskComponent).loadMore(true)
        return Unit
      }
      10 -> {
        (this.receiver as TaskComponent).loadMore(false)
        return Unit
      }
      // Kind 11 sets pager visibility to true; kinds 12 and 13 both set it to false.
      11 -> {
        (this.receiver as Pager).visibility.update(true)
        return Unit
      }
      12 -> {
        (this.receiver as Pager).visibility.update(false)
        return Unit
      }
      13 -> {
        (this.receiver as Pager).visibility.update(false)
        return Unit
      }
      // Launches the load block on the loader's scope and returns at once without waiting for it.
      14 -> {
        val loader = this.receiver as TaskLoader
        CoroutineLauncher.launch(loader.scope, null, null, TaskLoadBlock(loader, null), 3)
        return Unit
      }
      15 -> {
        (this.receiver as TaskOverlay).dismiss()
        return Unit
      }
      16 -> {
        (this.receiver as HistoryComponent).onCloseRequested()
        return Unit
      }
      // Any pending job is cancelled before the search is applied, so it does not keep running
      // next to the new search.
      17 -> {
        val component = (this.receiver as HistoryActions) as HistoryComponent
        val job = component.pendingJob
        if (job != null) {
          job.cancel(null)
        }
        component.applySearch()
        return Unit
      }
      // Clears the keyword to an empty string and then applies the search with it.
      18 -> {
        val navigation = (this.receiver as HistoryActions) as HistoryComponent
        navigation.updateSearchKeyword("")
        navigation.applySearch()
        return Unit
      }
      19 -> {
        (((this.receiver as HistoryActions) as HistoryComponent).navigation.onClose as HistoryCloseAction).invoke()
        return Unit
      }
      // The only kind that returns the receiver's value instead of Unit.
      20 -> return (this.receiver as ValueSource).read()
      21 -> {
        (this.receiver as PagesComponent).dismiss()
        return Unit
      }
      22 -> {
        (this.receiver as PagesViewModel).restoreDismissedOffset()
        return Unit
      }
      23 -> {
        (this.receiver as PagesViewModel).close()
        return Unit
      }
      24 -> {
        (((this.receiver as TaskUpsert) as TaskUpsertComponent).navigator.callbacks as NavigationCallback).invoke()
        return Unit
      }
      25 -> {
        (((this.receiver as TaskUpsert) as TaskUpsertComponent).navigator.callbacks as NavigationCallback).invoke()
        return Unit
      }
      26 -> {
        val component = (this.receiver as TaskUpsert) as TaskUpsertComponent
        CoroutineLauncher.launch(component.scope, null, null, TaskSaveBlock(component, null), 3)
        return Unit
      }
      // Kind 29 and any other unlisted kind take the else branch, which makes the same onBack call
      // as 27.
      27 -> {
        (this.receiver as TaskOverlayComponent).onBack()
        return Unit
      }
      28 -> {
        (this.receiver as Callback).invoke()
        return Unit
      }
      else -> {
        (this.receiver as TaskOverlayComponent).onBack()
        return Unit
      }
    }
  }
}
