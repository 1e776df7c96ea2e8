/*
 * Records analytics events to Statsig and Mixpanel, identifies the signed-in or anonymous user
 * with Statsig and Intercom, and serves config values held by GrokConfig. Events tracked before
 * setup finishes are held in pendingEvents while the initialized flag is true. Setup runs under
 * the mutex, first from init and again from any waitInitialized caller. It calls
 * initializeSession, then drains the queue in batches and sets the flag to false once the queue is
 * empty, after which events are sent directly. Every config getter waits for that point, and the
 * start/end timing pairs report elapsed spans only after validateActiveTime accepts them.
 */
package app.analytics2

import android.content.Context
import android.os.Build
import app.cache.ResultCache
import app.grok.AnonUserCredential
import app.grok.UserCredential
import logging.LogLevel
import logging.LogEntry as LoggedException
import logging.LogRegistry as Logger
import app.selection.ChatSelection
import app.model.ModelIdentifier
import app.analytics2.GrokVoiceController as ConfigParameter
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.i2_2
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import credentials.CredentialsRepository
import pellevo_v2.SubscriptionStatus
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.exceptions.IntercomIntegrationException
import io.intercom.android.sdk.identity.Registration
import java.util.Collections
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Tracks analytics events through Statsig and Mixpanel and identifies users with Intercom. */
class GrokAnalyticsImpl(
  val scope: CoroutineScope,
  val context: Context,
  val selection: ChatSelection,
  val analyticsStore: CredentialsRepository,
  val configManager: GrokConfig,
  cacheStore: ResultCache,
) : Analytics, BillingOptions {
  // Source flow that emits when events are tracked
  val eventFlow = MutableSharedFlow<String>(
    replay = 0,
    extraBufferCapacity = Int.MAX_VALUE
  )

  /**
   * Each timing mark is set by its start call and cleared by the matching end call only after an
   * event is tracked. While it is null the end call does nothing; a second start call overwrites
   * the earlier mark.
   */
  var feedActiveStart: TimeSource.Monotonic.ValueTimeMark? = null
  var uamsStartTime: TimeSource.Monotonic.ValueTimeMark? = null
  var backgroundStart: TimeSource.Monotonic.ValueTimeMark? = null
  /**
   * Keyed by screen name, so a repeated startScreen for one name replaces its mark; the map is
   * unsynchronised.
   */
  val screenStartTimes = mutableMapOf<String, TimeSource.Monotonic.ValueTimeMark>()

  /**
   * Read by identifyUser and sendEvent, so it must be assigned before either runs; reading a
   * lateinit property before assignment throws.
   */
  @Volatile
  lateinit var mixpanel: MixpanelAPI

  // Queue for events that need to be sent after initialization
  val pendingEvents = Collections.synchronizedList(
    mutableListOf<PendingEvent>()
  )
  /**
   * Used only through refreshJob in this class.
   */
  var job: Job? = null
  /**
   * True means setup has not yet drained the queue. trackEvent and trackRawEvent queue while it is
   * true, and waitInitialized resumes only once it turns false. It starts true and is set false
   * only inside flushPendingEvents.
   */
  val initialized = MutableStateFlow(true)
  /**
   * Serialises setup so only one run happens at a time; a caller that gets the lock after setup
   * finished sees the flag false and skips it.
   */
  val mutex = Mutex()

  /** The names FeedCollector kind 12 uses for [job] (the running setup) and [initialized]. */
  var refreshJob: Job?
    get() = job
    set(value) { job = value }
  val isRefreshing: MutableStateFlow<Boolean> get() = initialized
  /** The name SatisfactionFlowCollector reads [analyticsStore] by: its credentials restart the setup. */
  val eventTracker: CredentialsRepository get() = analyticsStore

  /**
   * Setup starts as soon as the object exists; events tracked before it completes wait in the
   * queue.
   */
  init {
    scope.launch {
      initializeWithLock(false)
    }
  }

  /**
   * Returns true when a span should be discarded: it is zero or negative, or at least one whole
   * day. For example 5 minutes is positive and 0 days, so it returns false and the event is kept;
   * 24 hours gives toLong(DAYS) = 1 and is rejected and logged as an error.
   */
  fun validateActiveTime(activeTime: Duration): Boolean {
    if (activeTime.isPositive() && activeTime.toLong(DurationUnit.DAYS) < 1L) {
      return false
    }
    val exception = IllegalStateException(
      "Suspicious background active time: " +
        "${activeTime.inWholeMilliseconds}ms"
    )
    val error = LoggedException(Logger.formatMessage("GrokAnalyticsImpl", null), exception)
    // The error reaches only the sinks whose minLevel is at or below Error; the other log calls
    // here filter sinks the same way for their own levels.
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Error }
      .forEach { it.error("GrokAnalyticsImpl", error, null) }
    return true
  }

  /**
   * Applies the current credential to crash-key, Intercom and Statsig state, then chooses the
   * model list. It is called from flushPendingEvents before any queued event is sent, so those
   * events go out with the updated Statsig user.
   */
  suspend fun initializeSession() {
    // The credential's type picks every branch below; null takes the logging branch and yields an
    // empty model list.
    val currentUser = i2_2.w(analyticsStore)

    currentUser?.userId?.let {
      i2_2.u().setUserId(it)
    }

    try {
      val packageManager = context.applicationContext.packageManager
      val packageName = context.applicationContext.packageName
      // From API 30 the installer comes from getInstallSourceInfo, whose package name can be null
      // and is then recorded as "null"; older versions fall back to "Unknown". Any exception, such
      // as the package not being found, records "Error" instead.
      val installSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName)
          .installingPackageName
      } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName) ?: "Unknown"
      }
      i2_2.u().setCustomKey("install_vendor", installSource ?: "null")
    } catch (e: Exception) {
      i2_2.u().setCustomKey("install_vendor", "Error")
      val message = "Failed to get install vendor: ${e.message}"
      Logger.sinks.values
        .filter { it.minLevel <= LogLevel.Info }
        .forEach { it.info("GrokAnalyticsImpl", message, e) }
    }

    when (currentUser) {
      is AnonUserCredential -> {
        Intercom.client().loginUnidentifiedUser()
        Statsig.updateUser(
          StatsigUser().apply {
            // An anonymous user is keyed in Statsig only by its anonymous id as the stableID
            // custom ID.
            customIDs = mapOf("stableID" to currentUser.anonUserId)
            locale = M1_2.z(M1_2.y(context))
          }
        )
      }

      is UserCredential -> {
        identifyUser(
          currentUser
        )
      }

      null -> {
        val error = LoggedException(Logger.formatMessage("GrokAnalyticsImpl", "No credentials found"), null)
        Logger.sinks.values
          .filter { it.minLevel <= LogLevel.Error }
          .forEach { it.error("GrokAnalyticsImpl", error, "No credentials found") }
      }
    }

    // Pick the models available to the current kind of user
    configManager.models.update {
      // Authenticated users get the models from the "authed_grok_models" config, falling back to
      // the anonymous list when that yields none; with no credential the list is empty.
      when (currentUser) {
        is AnonUserCredential -> GrokConfig.getAnonModels()
        is UserCredential -> {
          val userModels = GrokConfig.modelsFromConfig(Statsig.getConfig("authed_grok_models"))
          val message = "GrokConfigManager.getUserModels: $userModels"
          Logger.sinks.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(null, message) }
          if (userModels.isEmpty()) GrokConfig.getAnonModels() else userModels
        }
        else -> emptyList()
      }
    }
  }

  /**
   * Name falls back from givenName to xUserName to null, and a null name reaches Intercom as "Grok
   * Android User".
   */
  suspend fun identifyUser(currentUser: UserCredential) {
    val name = if (!currentUser.givenName.isNullOrBlank()) {
      currentUser.givenName
    } else if (!currentUser.xUserName.isNullOrBlank()) {
      currentUser.xUserName
    } else {
      null
    }
    // Only active subscriptions count. For example, tier names "Super Grok" and "Premium" give
    // "super_grok, premium". With no active subscription the empty join becomes null.
    val gsubTiers = currentUser.subscriptions?.subscriptions
      ?.filter { it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE }
      ?.joinToString(", ") {
        currentUser.getTierName(it).orEmpty().lowercase().replace(" ", "_")
      }
      ?.ifBlank { null }
    val userProperties = UserProperties(
      currentUser.email,
      name,
      currentUser.givenName,
      currentUser.tierName,
      gsubTiers,
      currentUser.tierName
    )

    // mixpanel
    mixpanel.identify(currentUser.userId)
    // Mixpanel's setOnce writes only properties the profile does not already have, so later
    // changes to these values are not sent to Mixpanel here.
    mixpanel.people.setOnceMap(userProperties.toPropertyMap())

    // statsig
    Statsig.updateUser(
      StatsigUser(currentUser.userId).apply {
        locale = M1_2.z(M1_2.y(context))
        email = currentUser.email
        custom = userProperties.toPropertyMap()
      }
    )

    // intercom
    val userAttributes = UserAttributes.Builder().withName(
      userProperties.name ?: "Grok Android User"
    )
      .withEmail(userProperties.email)
      .withCustomAttributes(userProperties.toPropertyMap())
      .build()

    // check if the current intercom user is different from the current user id
    val intercomUserId = Intercom.client().fetchLoggedInUserAttributes()?.userId
    // A different or absent Intercom user id triggers a fresh identified login; a match only
    // updates attributes on the existing user.
    if (currentUser.userId != intercomUserId) {
      Intercom.client().loginIdentifiedUser(
        Registration.create().withUserId(currentUser.userId).withUserAttributes(userAttributes)
      )
    } else {
      Intercom.client().updateUser(userAttributes)
    }
  }

  /**
   * Runs session setup on the IO dispatcher, then sends queued events until the queue is empty.
   */
  suspend fun flushPendingEvents() {
    withContext(Dispatchers.IO) {
      initializeSession()
    }
    // Process any events that were tracked during initialization
    while (true) {
      // Taking and clearing the batch under the same lock trackEvent uses means each event is
      // either queued before the flag turns false or sent directly after it. An event queued while
      // a batch is being sent is picked up by the next loop pass.
      val events = synchronized(pendingEvents) {
        val batch = pendingEvents.toList()
        pendingEvents.clear()
        // Setting this last, once the queue is empty, means every waiter resumes only after the
        // queue has been sent.
        if (batch.isEmpty()) initialized.value = false
        batch
      }
      if (events.isEmpty()) break
      // Only a NullPointerException is caught here. It ends the loop, and the rest of the batch
      // is dropped, as it was already taken from the queue.
      try {
        events.forEach { event ->
          sendEvent(event.value, event.event, event.properties, event.statsigOnly)
        }
      } catch (e: NullPointerException) {
        val error = LoggedException(
          Logger.formatMessage("GrokAnalyticsImpl", "setupInternal: Error processing pending events"),
          e
        )
        Logger.sinks.values
          .filter { it.minLevel <= LogLevel.Error }
          .forEach { it.error("GrokAnalyticsImpl", error, "setupInternal: Error processing pending events") }
      }
    }
  }

  /**
   * With force=true setup reruns even after the flag is false. The drain loop then finds an empty
   * queue and sets false again, so events tracked during a forced run go straight out.
   */
  suspend fun initializeWithLock(force: Boolean) {
    mutex.withLock {
      // Only run setup while still initializing, or when force=true
      if (force || initialized.value) {
        flushPendingEvents()
      }
    }
  }

  override fun startFeedActive() {
    feedActiveStart = TimeSource.Monotonic.markNow()
  }

  override fun trackEvent(
    event: AnalyticsEvent,
    properties: Map<String, String>?,
    value: Double?,
    statsigOnly: Boolean
  ) {
    val eventName = event.eventName
    val message = "trackEvent: $eventName, properties: $properties, value: $value"
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Debug }
      .forEach { it.debug("GrokAnalyticsImpl", message) }

    synchronized(pendingEvents) {
      // Checked under the queue lock so the decision to queue cannot interleave with
      // flushPendingEvents draining the queue.
      if (initialized.value) {
        // Queue event for later processing
        val queuedMessage = "trackEvent: Queuing event before initialization: $eventName"
        Logger.sinks.values
          .filter { it.minLevel <= LogLevel.Info }
          .forEach { it.info("GrokAnalyticsImpl", queuedMessage, null) }
        pendingEvents.add(
          PendingEvent(eventName, value, properties, statsigOnly)
        )
        return
      }
    }

    // Once the flag is false the event is sent on the caller's thread, outside the lock.
    sendEvent(value, eventName, properties, statsigOnly)
  }

  /**
   * With no replay, only collectors active at emit time see a name. Statsig-only events are never
   * emitted.
   */
  override fun trackedEvents() = eventFlow

  /**
   * A rejected span returns before remove, so the screen's mark stays for the next endScreen call.
   */
  override fun endScreen(screen: String) {
    screenStartTimes[screen]?.let {
      val timeElapsed = it.elapsedNow()
      if (validateActiveTime(timeElapsed)) return
      val properties = mapOf(
        "screen" to screen,
        "timeElapsed" to timeElapsed.inWholeMilliseconds.toString()
      )
      trackEvent(AnalyticsEvent.APP_SCREEN_STATE, properties)
      screenStartTimes.remove(screen)
    }
  }

  override fun showMessageComposer(screen: String) {
    Intercom.client().displayMessageComposer(screen)
  }

  /**
   * Each config getter first waits on waitInitialized, so a call made before setup completes
   * suspends until the model list is set and the queue is drained.
   */
  override suspend fun getSuperGrokOffers() = run {
    waitInitialized()
    configManager.getSuperGrokOffers()
  }

  override suspend fun getTrafficBanner() = run {
    waitInitialized()
    configManager.getTrafficBanner()
  }

  override suspend fun getState() = run {
    waitInitialized()
    configManager.getState()
  }

  /**
   * Background and foreground sessions use separate marks, so one can be timed while the other
   * runs.
   */
  override fun startSession(background: Boolean) {
    if (background) {
      backgroundStart = TimeSource.Monotonic.markNow()
      return
    }

    uamsStartTime = TimeSource.Monotonic.markNow()
  }

  /**
   * Returns the list chosen in initializeSession; a later update of configManager.models is not
   * seen by an earlier caller.
   */
  override suspend fun getModels() = run {
    waitInitialized()
    configManager.models.value
  }

  override fun startScreen(screen: String) {
    screenStartTimes[screen] = TimeSource.Monotonic.markNow()
  }

  override suspend fun getFlexibleInputs(userId: List<ModelIdentifier>) = run {
    waitInitialized()
    configManager.getFlexibleInputs(userId)
  }

  override suspend fun isFeatureEnabled(sessionId: RateLimitFlag) = run {
    waitInitialized()
    configManager.isFeatureEnabled(sessionId)
  }

  /**
   * If Intercom is not ready it throws IntercomIntegrationException; the retry runs after setup on
   * scope and is not guarded against a second failure.
   */
  override fun showHome() {
    try {
      Intercom.client().present(IntercomSpace.Home)
    } catch (e: IntercomIntegrationException) {
      // Retry showing the home screen after initialization
      scope.launch {
        waitInitialized()
        Intercom.client().present(IntercomSpace.Home)
      }
    }
  }

  override suspend fun getVoiceModeConfig() = run {
    waitInitialized()
    configManager.getVoiceModeConfig()
  }

  override suspend fun getIntParameter(userId: ConfigParameter, groupId: Int) = run {
    waitInitialized()
    configManager.getScopedIntParameter(ConfigGroup.GENERAL, userId, groupId)
  }

  override suspend fun getConversationDefaults() = run {
    waitInitialized()
    configManager.getConversationDefaults()
  }

  /**
   * As with screens, a rejected span keeps feedActiveStart set, and a later call measures from the
   * same mark.
   */
  override fun endFeedActive() {
    val activeStart = feedActiveStart ?: return
    val timeSpent = activeStart.elapsedNow()

    if (validateActiveTime(timeSpent)) return
    trackEvent(
      AnalyticsEvent.FEED_ACTIVE_MS,
      value = timeSpent.inWholeMilliseconds.toDouble()
    )
    feedActiveStart = null
  }

  /**
   * Background spans are sent as UAMS with background=true; foreground spans are sent as UAMS
   * without that property, each from its own mark.
   */
  override fun endSession(isBackground: Boolean) {
    if (isBackground) {
      val backgroundStartVal = backgroundStart ?: return

      val timeSpent = backgroundStartVal.elapsedNow()
      if (validateActiveTime(timeSpent)) return

      trackEvent(
        AnalyticsEvent.UAMS,
        mapOf("background" to "true"),
        timeSpent.inWholeMilliseconds.toDouble()
      )
      backgroundStart = null
      return
    }

    val startTime = uamsStartTime ?: return
    val timeSpent = startTime.elapsedNow()

    if (validateActiveTime(timeSpent)) return
    trackEvent(
      AnalyticsEvent.UAMS,
      value = timeSpent.inWholeMilliseconds.toDouble()
    )
    uamsStartTime = null
  }

  override suspend fun getHiddenModels() = run {
    waitInitialized()
    configManager.getHiddenModels()
  }

  override suspend fun getMediaVideoModes() = run {
    waitInitialized()
    configManager.getMediaVideoModes()
  }

  /**
   * Same queue-or-send routing as trackEvent, but the name is taken as given and no value is
   * attached.
   */
  override fun trackRawEvent(
    eventString: String,
    properties: Map<String, String>?,
    statsigOnly: Boolean
  ) {
    val message = "trackEvent: $eventString properties: $properties"
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Debug }
      .forEach { it.debug("GrokAnalyticsImpl", message) }

    synchronized(pendingEvents) {
      if (initialized.value) {
        // Queue event for later processing
        val queuedMessage = "trackEvent: Queuing event before initialization: $eventString"
        Logger.sinks.values
          .filter { it.minLevel <= LogLevel.Info }
          .forEach { it.info("GrokAnalyticsImpl", queuedMessage, null) }
        pendingEvents.add(
          PendingEvent(eventString, null, properties, statsigOnly)
        )
        return
      }
    }

    sendEvent(null, eventString, properties, statsigOnly)
  }

  override suspend fun getScopedIntParameter(
    groupId: ConfigGroup,
    contentType: ConfigParameter,
    userId: Int
  ) = run {
    waitInitialized()
    configManager.getScopedIntParameter(groupId, contentType, userId)
  }

  // Runs pending setup and suspends until initialization has finished
  suspend fun waitInitialized() {
    // Wait for initialization to complete and only when the value becomes false, continue
    initializeWithLock(false)
    // Returns at once if the flag is already false. Otherwise it suspends, including while another
    // caller holds the mutex for setup.
    initialized.first { it == false }
  }

  // Helper method to send events to analytics platforms
  fun sendEvent(
    value: Double?,
    eventName: String,
    properties: Map<String, String>?,
    statsigOnly: Boolean
  ) {
    // Create a copy of properties to avoid modifying the input map
    val finalProperties = properties?.toMutableMap() ?: LinkedHashMap<String, String>()
    // Add model_id and conversation_id to the properties if available
    selection.conversation.value?.id?.let { finalProperties["conversation_id"] = it }
    // The current conversation and model ids overwrite any caller-supplied conversation_id or
    // model_id keys.
    selection.model.value?.id?.let { finalProperties["model_id"] = it }

    // Add common app properties
    val statsigMetadata = finalProperties + mapOf("app_name" to "Grok Android")

    // Statsig gets app_name in addition to the properties, and takes the value as its own argument
    // when one is given.
    when (value) {
      null -> Statsig.logEvent(eventName, statsigMetadata)
      else -> Statsig.logEvent(eventName, value, statsigMetadata)
    }

    // Statsig-only events skip Mixpanel, the event flow and the final debug log.
    if (statsigOnly) return

    // Mixpanel receives the value as a string property instead, for example 1500.0 becomes "value"
    // = "1500.0", and does not receive app_name.
    val mergedValueMetadata = if (value != null) {
      finalProperties + mapOf("value" to value.toString())
    } else {
      finalProperties
    }
    mixpanel.trackMap(eventName, mergedValueMetadata)
    eventFlow.tryEmit(eventName)

    val message = "trackEvent: $eventName, statsigMetadata: $statsigMetadata, mixpanelMetadata: $mergedValueMetadata"
    Logger.sinks.values
      .filter { it.minLevel <= LogLevel.Debug }
      .forEach { it.debug("GrokAnalyticsImpl", message) }
  }

  /**
   * Static entry that runs initializeSession on the given instance directly, without the mutex or
   * draining the queue.
   */
  companion object {
    @JvmStatic
    suspend fun initializeSession(manager: GrokAnalyticsImpl) = manager.initializeSession()
  }
}
