/*
 * Builds one of nine kinds of objects on demand, acting as a javax.inject Provider whose kind is
 * fixed when it is constructed. Each constructor overload stores a case number in index and four
 * upstream providers in the dependency fields. get() then switches on index, pulls values from
 * those fields and passes them to the matching constructor or factory function. The field a
 * parameter lands in often differs from its position in the parameter list, so a branch in get()
 * and the constructor that fills it must be changed together. get() keeps no cache of its own, so
 * each call runs the branch again.
 */
package app.chat.list

import dagger.internal.InstanceFactory as b_2
import javax.inject.Provider as c_2
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.content.Context
import app.action.ServiceFactory
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.cache.ResultCache
import app.context.ContextScopeHolder
import app.conversation.HistoryEvents as ConversationEvents
import app.conversation.ConversationRepo
import app.coroutines.CoroutineContextProvider
import app.feed.ImageFeedNetworkController
import app.feed.PermissionObserver
import app.grok.ClientProvider
import app.imagegen.LocalImageSource
import app.imagegen.VideoGenerationApi
import app.media.transcode.DownloadDependencies
import app.media.transcode.ScopeHolder
import app.media.transcode.ScopeProvider
import app.socket.SharedSocket
import app.imagefeed.websocket.ImageWebSocketRegistry as SocketListener
import app.ui2.Dispatcher
import app.util.CursorUtils
import credentials.CredentialsRepository
import network.Session
import kotlinx.coroutines.CoroutineScope as A_2
import kotlinx.coroutines.CoroutineDispatcher as x_2
import dagger.internal.DoubleCheck
import app.chat.list.PinnedChatsFlagLoader as GrokVoiceConfig
import ui.textfield.internal.newPinnedSessionRequest

public class ServiceProviderFactory : c_2<Any> {
	/**
	 * Case number 0 to 8, set by whichever constructor overload ran. get() handles any value
	 * outside 0 to 7 as case 8.
	 */
	@JvmField
	public val index: Int

	/**
	 * The slots are typed as plain providers, but some branches cast them to InstanceFactory,
	 * CoroutineContextProvider, ServiceFactory or SwitchingProvider. A slot filled with another
	 * Provider type fails with ClassCastException only when get() runs, not at construction.
	 */
	@JvmField
	public val firstDependency: c_2<*>

	@JvmField
	public val secondDependency: c_2<*>

	@JvmField
	public val thirdDependency: c_2<*>

	@JvmField
	public val fourthDependency: c_2<*>

	/**
	 * Each upstream get() result is cast to the concrete type its constructor needs, so a wrong
	 * binding shows up here as a ClassCastException.
	 */
	override fun get(): Any {
		return when (index) {
			0 -> {
				// The fourth slot is passed before the third here, matching how the index 0
				// constructor stores mainImmediateContext in fourthDependency.
				return newPinnedSessionRequest(
					firstDependency.get() as ConversationRepo,
					secondDependency.get() as ConversationEvents,
					(fourthDependency as CoroutineContextProvider).get(),
					thirdDependency.get() as GrokVoiceConfig,
				)
			}

			1 -> {
				// The fourth slot is handed over as a provider without calling get(), so its value
				// is only produced when ContextScopeHolder asks for it.
				return ContextScopeHolder(
					(firstDependency as b_2<*>).get() as Context,
					(secondDependency as b_2<*>).get() as A_2,
					(thirdDependency as CoroutineContextProvider).get(),
					fourthDependency,
				)
			}

			2 -> {
				return ImageFeedNetworkController(
					firstDependency.get() as Session,
					(thirdDependency as b_2<*>).get() as A_2,
					secondDependency.get() as SharedSocket,
					fourthDependency.get() as SocketListener,
				)
			}

			3 -> {
				// The dispatcher comes from CoroutineContextProvider.defaultProvider instead of a
				// slot, so case 3 needs only four stored dependencies despite taking five
				// arguments.
				return PermissionObserver(
					firstDependency.get() as Dispatcher,
					(thirdDependency as b_2<*>).get() as Context,
					CoroutineContextProvider.defaultProvider.get() as x_2,
					(fourthDependency as ServiceFactory).get() as LocalImageSource,
					secondDependency.get() as Analytics,
				)
			}

			4 -> {
				return VideoGenerationApi(
					(fourthDependency as b_2<*>).get() as A_2,
					firstDependency.get() as ClientProvider,
					secondDependency.get() as Analytics,
					thirdDependency.get() as CoroutineContextHolder,
				)
			}

			5 -> {
				// DoubleCheck.provider memoizes the fourth slot's value after its first use.
				// Because each get() call makes a new DoubleCheck, that reuse holds within one
				// AnonAuthServiceImpl, not across instances.
				return AnonAuthServiceImpl(
					firstDependency.get() as ClientProvider,
					secondDependency.get() as Analytics,
					DoubleCheck.provider(CursorUtils.asProvider(fourthDependency)),
					thirdDependency.get() as CredentialsRepository,
				)
			}

			6 -> {
				// The fourth slot must be a SwitchingProvider whose value is an
				// AnonAuthServiceImpl, the same type case 5 builds.
				return CoroutineContextHolder(
					(thirdDependency as b_2<*>).get() as Context,
					firstDependency.get() as CredentialsRepository,
					secondDependency.get() as Analytics,
					(fourthDependency as SwitchingProvider).get() as AnonAuthServiceImpl,
				)
			}

			7 -> {
				return DownloadDependencies(
					(secondDependency as b_2<*>).get() as Context,
					firstDependency.get() as ScopeHolder,
					thirdDependency.get() as ScopeProvider,
					(fourthDependency as CoroutineContextProvider).get(),
				)
			}

			else -> { // case 8:
				// A new ResultCache is created on every call, so two services from this provider
				// never share cached results.
				return GrokGeneratedVideoDownloadService(
					secondDependency.get() as DownloadDependencies,
					ResultCache(),
					(fourthDependency as CoroutineContextProvider).get(),
					(thirdDependency as CoroutineContextProvider).get(),
					firstDependency.get() as BillingOptions,
				)
			}
		}
	}

	/**
	 * Which overload runs, and so the case number, is picked from the static argument types. An
	 * InstanceFactory, CoroutineContextProvider, ServiceFactory or SwitchingProvider in a given
	 * position selects a different index than a plain Provider would.
	 */
	public constructor(
		repo: c_2<*>,
		events: c_2<*>,
		grokHistoryFeatures: c_2<*>,
		mainImmediateContext: CoroutineContextProvider,
	) {
		index = 0
		firstDependency = repo
		secondDependency = events
		fourthDependency = mainImmediateContext
		thirdDependency = grokHistoryFeatures
	}

	public constructor(
		context: b_2<*>,
		scope: b_2<*>,
		ioContext: CoroutineContextProvider,
		dispatcher: c_2<*>,
	) {
		index = 1
		firstDependency = context
		secondDependency = scope
		thirdDependency = ioContext
		fourthDependency = dispatcher
	}

	public constructor(
		networkInfoProvider: c_2<*>,
		coroutineScope: b_2<*>,
		sharedSocketManager: c_2<*>,
		socketListener: c_2<*>,
	) {
		index = 2
		firstDependency = networkInfoProvider
		// The scope goes to the third slot and the socket manager to the second, the reverse of
		// their parameter order.
		thirdDependency = coroutineScope
		secondDependency = sharedSocketManager
		fourthDependency = socketListener
	}

	public constructor(
		appLifecycle: c_2<*>,
		context: b_2<*>,
		localImageSource: ServiceFactory,
		grokAnalytics: c_2<*>,
	) {
		index = 3
		firstDependency = appLifecycle
		// The context and the analytics provider are swapped into the third and second slots, so
		// firstDependency through fourthDependency do not follow parameter order.
		thirdDependency = context
		fourthDependency = localImageSource
		secondDependency = grokAnalytics
	}

	public constructor(
		coroutineScope: b_2<*>,
		grokGrpcService: c_2<*>,
		grokAnalytics: c_2<*>,
		authInitialisationUseCase: c_2<*>,
	) {
		index = 4
		// The scope is stored last even though it is the first parameter. Case 4 reads it from
		// fourthDependency and passes it first.
		fourthDependency = coroutineScope
		firstDependency = grokGrpcService
		secondDependency = grokAnalytics
		thirdDependency = authInitialisationUseCase
	}

	public constructor(
		anonAuthRepo: c_2<*>,
		grokAnalytics: c_2<*>,
		credentialsRepository: c_2<*>,
		lazyDependency: c_2<*>,
	) {
		index = 5
		firstDependency = anonAuthRepo
		secondDependency = grokAnalytics
		fourthDependency = lazyDependency
		thirdDependency = credentialsRepository
	}

	public constructor(
		appContext: b_2<*>,
		credentialsRepository: c_2<*>,
		grokAnalytics: c_2<*>,
		anonAuthService: SwitchingProvider,
	) {
		index = 6
		thirdDependency = appContext
		firstDependency = credentialsRepository
		secondDependency = grokAnalytics
		fourthDependency = anonAuthService
	}

	public constructor(
		context: b_2<*>,
		audioM4aConverter: c_2<*>,
		scopeProvider: c_2<*>,
		ioContext: CoroutineContextProvider,
	) {
		index = 7
		secondDependency = context
		firstDependency = audioM4aConverter
		thirdDependency = scopeProvider
		fourthDependency = ioContext
	}

	public constructor(
		downloadDependencies: c_2<*>,
		mainContext: CoroutineContextProvider,
		ioContext: CoroutineContextProvider,
		grokConfig: c_2<*>,
	) {
		index = 8
		// The four parameters land in the slots in the order second, fourth, third, first. Case 8
		// reads them back by slot, not by parameter position.
		secondDependency = downloadDependencies
		fourthDependency = mainContext
		thirdDependency = ioContext
		firstDependency = grokConfig
	}
}
