/*
 * Builds one of six service objects on demand for dependency injection. Each public constructor
 * tags the provider with a kind and stores three dependencies in fixed slots. Each get() call
 * casts those slots for that kind, resolves them and constructs the result. Dependencies come from
 * ContextProvider.instance or from get() on ControllerProvider, Factory, AgeCalculator or
 * AuthHeaderProviders. Kind 1 goes through createImageLoader, which puts a memory cache into the
 * builder's extras, registers decoder and fetcher entries, then builds the loader. The provider
 * stores no result, so every get() call runs the construction again.
 */
package app.error

import age.AgeCalculator
import android.content.Context
import app.analytics2.BillingOptions
import app.callbacks.ThunkDispatch
import app.component.AppConfig2
import kotlinx.coroutines.CoroutineScope
import app.imagegen.BillingRepository
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.NetworkDataSource
import app.imagegen.VideoGenerationRepository
import app.teltadex.TeltaDexRepository
import app.media.transcode.ConfigHandler
import app.media.transcode.ConfigState
import app.ui.PdfDecoderFactory
import app.user.UserComponentProvider
import app.util2.ImageLoaderBuilder
import app.profile.data.BillingClientWrapper
import cache.MemoryCache
import credentials.CredentialsRepository
import decoder.DecoderFactory
import di.AuthHeaderProviders
import di.ContextProvider
import di.instance
import di.Factory
import fetcher.FetcherFactory
import holder.LazyHolder
import imageloader.AuthService
import imageloader.ExtrasBuilder
import imageloader.ImageLoader
import imageloader.ImageLoaderComponents
import imageloader.InterceptorEntry
import inject.ControllerProvider
import keys.DefaultDispatcher
import keys.MemoryCacheKey
import cache.ResultCache
import purchase.ConnectionHolder
import purchase.PurchaseHandler
import purchase.PurchaseListener
import app.backstack.SwitchSupplier
import app.common.ComposeUiSupport

// One factory class for six different objects; kind (set by each constructor) selects what get() builds.
class ServiceProvider private constructor(
    private val kind: Int,
    private val dependency0: Any,
    private val dependency1: Any,
    private val dependency2: Any
) : javax.inject.Provider<Any> {

    /**
     * Kind 2 stores ageCalculator in dependency0 and userProfileRepository in dependency1, the
     * reverse of their parameter order; branch 2 of get() reads them from those slots.
     */
    constructor(
        userProfileRepository: ControllerProvider,
        ageCalculator: AgeCalculator,
        purchaseListener: Factory
    ) : this(2, ageCalculator, userProfileRepository, purchaseListener)

    /**
     * Kind 0 builds ErrorMessageResolver, and its parameters are stored in the order they are
     * passed.
     */
    constructor(
        context: ContextProvider,
        credentialsRepository: ControllerProvider,
        billingOptions: ControllerProvider
    ) : this(0, context, credentialsRepository, billingOptions)

    /**
     * Kind 3 stores mediaLikeRepository in dependency1 and videoGenerationRepository in
     * dependency2, swapping their parameter order to match what branch 3 reads.
     */
    constructor(
        scope: ContextProvider,
        videoGenerationRepository: Factory,
        mediaLikeRepository: ControllerProvider
    ) : this(3, scope, mediaLikeRepository, videoGenerationRepository)

    /**
     * Kind 4 takes two ContextProviders: get() reads the first as a CoroutineScope and the last as
     * a NetworkDataSource.
     */
    constructor(
        coroutineScope: ContextProvider,
        networkDataSource: ControllerProvider,
        dataSource: ContextProvider
    ) : this(4, coroutineScope, networkDataSource, dataSource)

    /**
     * Kind 5 is reached through the else branch of get(), so any kind outside 0 to 4 would also
     * build a ConfigHandler.
     */
    constructor(
        context: ContextProvider,
        configState: Factory,
        authRequestHeaderProviders: AuthHeaderProviders
    ) : this(5, context, configState, authRequestHeaderProviders)

    /**
     * Kind 1 builds an ImageLoader, and both Factory dependencies are resolved again on every
     * get() call.
     */
    constructor(
        context: ContextProvider,
        userComponentProvider: Factory,
        credentialsRepository: Factory
    ) : this(1, context, userComponentProvider, credentialsRepository)

    /**
     * The casts are first checked here, so a dependency of the wrong type fails with
     * ClassCastException on get(), not in the constructor.
     */
    override fun get(): Any =
        when (kind) {
            0 -> {
                val context = (dependency0 as ContextProvider).instance as Context
                val credentialsRepository = (dependency1 as ControllerProvider).get() as CredentialsRepository
                val billingOptions = (dependency2 as ControllerProvider).get() as BillingOptions
                ErrorMessageResolver(context, credentialsRepository, billingOptions)
            }
            // AppConfig2 is passed as an object reference rather than taken from a stored
            // dependency.
            1 -> createImageLoader(
                (dependency0 as ContextProvider).instance as Context,
                AppConfig2,
                (dependency1 as Factory).get() as UserComponentProvider,
                (dependency2 as Factory).get() as CredentialsRepository
            )
            2 -> {
                val userProfileRepository = (dependency1 as ControllerProvider).get() as BillingClientWrapper
                // The result of the AgeCalculator's get() is cast to ConnectionHolder and becomes
                // the second PurchaseHandler argument.
                val connectionHolder = (dependency0 as AgeCalculator).get() as ConnectionHolder
                val purchaseListener = (dependency2 as Factory).get() as PurchaseListener
                PurchaseHandler(userProfileRepository, connectionHolder, purchaseListener)
            }
            3 -> {
                val coroutineScope = (dependency0 as ContextProvider).instance as CoroutineScope
                val videoGenerationRepository = (dependency2 as Factory).get() as VideoGenerationRepository
                val teltaDexRepository = (dependency1 as ControllerProvider).get() as TeltaDexRepository
                BillingRepository(coroutineScope, videoGenerationRepository, teltaDexRepository)
            }
            4 -> {
                val coroutineScope = (dependency0 as ContextProvider).instance as CoroutineScope
                // A new ResultCache is made on every call, so TeltaDexRepository instances built
                // here never share cached results.
                val resultCache = ResultCache()
                val mediaLikeNetworkDataSource = (dependency1 as ControllerProvider).get() as MediaLikeNetworkDataSource
                val networkDataSource = (dependency2 as ContextProvider).instance as NetworkDataSource
                TeltaDexRepository(coroutineScope, resultCache, mediaLikeNetworkDataSource, networkDataSource)
            }
            else -> {
                val context = (dependency0 as ContextProvider).instance as Context
                val configState = (dependency1 as Factory).get() as ConfigState
                // The AuthHeaderProviders result is passed to ConfigHandler without a cast.
                val configHandlers = (dependency2 as AuthHeaderProviders).get()
                ConfigHandler(context, configState, configHandlers)
            }
        }

    companion object {
        @JvmStatic
        internal fun createImageLoader(
            context: Context,
            appConfig: AppConfig2,
            userComponentProvider: UserComponentProvider,
            credentialsRepository: CredentialsRepository
        ): ImageLoader {
            // Each call makes a new builder, so every ImageLoader it returns gets its own
            // MemoryCache and component lists.
            val builder = ImageLoaderBuilder(context)
            val dispatcherKey = DefaultDispatcher.KEY
            val unusedCacheKey = MemoryCacheKey.KEY
            val memoryCache = MemoryCache(200)
            val cacheKey = MemoryCacheKey.KEY
            (builder.extras as ExtrasBuilder).map.put(cacheKey, memoryCache)
            val interceptors = ArrayList<Any>()
            val mappers = ArrayList<Any>()
            val keyers = ArrayList<Any>()
            val fetchers = ArrayList<Any>()
            val decoders = ArrayList<Any>()
            // Three decoder entries, each with 0 as its second argument, are added in this order,
            // while interceptors, mappers and keyers stay empty.
            decoders.add(InterceptorEntry(DecoderFactory(), 0))
            decoders.add(InterceptorEntry(FetcherFactory(), 0))
            decoders.add(InterceptorEntry(PdfDecoderFactory(), 0))
            // userComponentProvider and credentialsRepository feed the auth header callback, which
            // is wrapped in a SwitchSupplier and LazyHolder before going into the only fetcher
            // entry along with the AuthService class.
            val authHeadersCallback = ThunkDispatch(11, userComponentProvider, credentialsRepository)
            val authHeadersProvider = LazyHolder(SwitchSupplier(21, authHeadersCallback))
            fetchers.add(ThunkDispatch(7, authHeadersProvider, AuthService::class))
            // Components are assigned after all lists are filled, and build() comes last so the
            // loader sees both the extras and the components.
            builder.components = ImageLoaderComponents(
                ComposeUiSupport.toImmutableList(interceptors),
                ComposeUiSupport.toImmutableList(mappers),
                ComposeUiSupport.toImmutableList(keyers),
                ComposeUiSupport.toImmutableList(fetchers),
                ComposeUiSupport.toImmutableList(decoders)
            )
            return builder.build()
        }
    }
}
