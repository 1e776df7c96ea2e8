/*
 * Hosts a history screen as a stack with the chat list at its root and search entries pushed on
 * top. It keeps a search state that survives recreation through the state keeper. Children are
 * built by FunctionReferenceAdapter case 0, with this component as receiver. updateSearchKeyword
 * edits the keyword and focus, and submitSearch turns the keyword into stack navigation.
 * onCloseCtaActivated, also wired to back presses, either clears the search or calls the
 * navigation's callbacks.
 */
package history

import app.analytics2.Analytics
import app.callbacks.ActionDispatcher
import app.chat.list.HistoryDependencies
import credentials.CredentialsRepository
import app.navigation.DismissChild
import app.navigation.NavigationSource
import app.search.SearchDependencies
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackCallback
import com.google.android.gms.internal.measurement.i2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import kotlin.coroutines.CoroutineContext

class HistoryComponent(
	componentContext: ComponentContext,
	val navigation: NavigationSource,
	appScope: CoroutineContext,
	val dependencies: HistoryDependencies,
	val storeFactory: SearchDependencies,
	val lifecycleHandler: CredentialsRepository,
	val stateKeeperHolder: Analytics
) : CancelledState,
	ComponentContext by componentContext
{
	val coroutineScope: CoroutineScope = i2_2.m(this, appScope)

	private val stateDelegate: MutableStateFlowHolder

	init {
		val serializer = State.serializer()
		val stateKeeper = componentContext.stateKeeper
		// A saved State is reused after recreation; otherwise the defaults given here apply.
		val restored = stateKeeper.consume("state", serializer)
		val initial = restored ?: State("", false, null, "Grok User", null)

		val stateFlow = MutableStateFlow(initial)
		// The supplier reads stateFlow.value at save time, so the latest search state is what gets
		// saved.
		stateKeeper.register("state", serializer) { stateFlow.value }
		stateDelegate = MutableStateFlowHolder(stateFlow, 0)
	}

	val _state: MutableStateFlow<State> by stateDelegate

	val state: MutableStateFlow<State> = _state

	val slotNavigator = StackNavigation<HistoryConfig>()

	// The stack starts with the chat config, and each pushed config is routed through the adapter
	// to the matching child builder.
	@Suppress("UNCHECKED_CAST")
	val childSlot: Value<ChildStack<HistoryConfig, HistoryChild>> = childStack(
		source = slotNavigator,
		serializer = HistoryConfig.serializer(),
		initialConfiguration = HistoryConfig.Chat,
		childFactory = FunctionReferenceAdapter(
			2,
			this,
			HistoryComponent::class.java,
			"child",
			"child(Lcom/x/grok/history/history/DefaultGrokHistoryComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/x/grok/history/history/GrokHistoryComponent\$Child;",
			0,
			0
		) as (HistoryConfig, ComponentContext) -> HistoryChild
	)

	// Any pending job is cancelled whenever the keyword changes.
	var pendingJob: Job? = null

	init {
		val backHandler = componentContext.backHandler
		// Back presses run the same close logic as the close action.
		val dismissReference = BackCallback(onBack = ::onCloseCtaActivated)

		backHandler.register(dismissReference)

		childSlot.subscribe(DismissChild(dismissReference))

		val lifecycle = componentContext.lifecycle
		lifecycle.subscribe(LifecycleObserver(lifecycle, this, 1))

		val lifecycle1 = componentContext.lifecycle
		lifecycle1.subscribe(LifecycleObserver(lifecycle1, this, 0))
	}

	fun submitSearch() {
		val keyword = state.value.searchKeyword
		val current = childSlot.value.active.instance

		// An empty keyword pops the trailing search entries. Otherwise the visible search child is
		// updated in place, or a new search entry is pushed.
		if (keyword.length != 0) {
			if (current is HistoryChild.Search) {
				val controller = current.component.controller
				controller.updateKeyword(keyword)
			} else {
				val searchConfig = SearchConfig(keyword)
				slotNavigator.navigate(
					ActionDispatcher(7, searchConfig) as (List<HistoryConfig>) -> List<HistoryConfig>,
					ClearAction(4),
				)
			}
		} else {
			slotNavigator.navigate(
				StackSuffixSelector(),
				ClearAction(3),
			)
		}
	}

	fun updateSearchKeyword(keyword: String?) {
		pendingJob?.cancel()

		_state.apply {
			// Retries compareAndSet until it succeeds, so writes made by others between the read
			// and the write are not lost. A null keyword stores an empty string and clears focus.
			while (true) {
				val value = this.value

				if (compareAndSet(
						value,
						value.copy(
							searchKeyword = keyword ?: "",
							isSearchFocused = keyword != null
						)
					)
				) {
					return@apply
				}
			}
		}
	}

	fun onCloseCtaActivated() {
		// With a keyword present, closing only clears it and pops the search entries; the
		// navigation callbacks run only when the keyword is already empty.
		if (_state.value.searchKeyword.length > 0) {
			updateSearchKeyword(null)
			submitSearch()
		} else {
			navigation.callbacks.invoke()
		}
	}

	fun disposeActiveChild() {
		val children = ArrayList(
			this.childSlot.value.items.map {
				it.instance
			}
		)

		// Only the first chat child in the stack has its dependencies and controller cancelled;
		// search children are left running.
		val firstChatChild: HistoryChild.Chat? = ArrayList<Any>().apply {
			for (next in children) {
				if (next is HistoryChild.Chat) {
					add(next)
				}
			}
		}.firstOrNull() as HistoryChild.Chat?

		if (firstChatChild != null) {
			val component = firstChatChild.component
			component.dependencies.cancel()
			component.controller.cancel()
		}
	}
}
