/*
 * Handles three kinds of broadcast in one receiver, picked by `flag`, and `parent` must be the
 * matching object. With flag 0, `parent` is an install-listener registry: for this app's own
 * package it logs every extra, decodes the install state, and moves each listener's owner to
 * INSTALL_READY when that state's `a()` is 11. With flag 1, it turns the intent's event name and
 * bundle into an analytics event. With any other flag, it maps charging, battery-level or storage
 * broadcasts onto the tracker's boolean state, chosen by the tracker's `type`.
 */
package app.receiver

import com.mixpanel.android.mpmetrics.MixpanelAPI as AnalyticsClient
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import app.ui2.UpdateStatus
import com.google.android.play.core.install.zza
import constraints.BatteryLevelTracker
import constraints.BroadcastConstraintTracker
import constraints.ChargingTracker
import constraints.StorageTracker
import install.InstallListenerRegistry
import org.json.JSONException
import org.json.JSONObject
import util.Logging
import worklog.Logger

/**
 * A `parent` whose runtime type does not match `flag` makes the cast in `onReceive` throw
 * ClassCastException.
 */
class AppBroadcastReceiver(val flag: Int, val parent: Any?) : BroadcastReceiver() {
  @Override
  override fun onReceive(context: Context, intent: Intent) {
    when (flag) {
      0 -> {
        val registry = parent as InstallListenerRegistry
        // A broadcast naming another package is only logged, so no listener is touched.
        if (context.packageName != intent.getStringExtra("package.name")) {
          registry.logger.log(
              "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
              intent.getStringExtra("package.name"))
        } else {
          registry.logger.log("List of extras in received intent:")
          // `extras!!` throws if the intent carries no extras bundle.
          for (key in intent.extras!!.keySet()) {
            registry.logger.log("Key: %s; value: %s", key, intent.extras!!.get(key))
          }
          val installState = zza.b(intent, registry.logger)
          registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
          // The loop holds the registry's lock and walks a HashSet copy, so a listener callback
          // that changes `listeners` on this thread does not break the iteration.
          synchronized(registry) {
            for (listener in HashSet(registry.listeners)) {
              // Only a decoded state whose `a()` is 11 changes anything; any other value leaves
              // every listener's owner as it was.
              if (installState.a() == 11) {
                listener.owner.state.updateState(null, UpdateStatus.INSTALL_READY)
              }
            }
          }
        }
        return
      }
      1 -> {
        val properties = JSONObject()
        val eventArgs: BaseBundle? = intent.getBundleExtra("event_args")
        if (eventArgs != null) {
          // Each bundle entry is copied on its own. An entry that JSONObject.put rejects is logged
          // and skipped, and the rest are still added.
          for (key in eventArgs.keySet()) {
            try {
              properties.put(key, eventArgs.get(key))
            } catch (e: JSONException) {
              Logging.warn(
                  "MixpanelAPI.AL",
                  "failed to add key \"$key\" to properties for tracking bolts event",
                  e)
            }
          }
        }
        // The name gets a "$" prefix. A missing "event_name" extra gives "$null" rather than
        // failing.
        val eventName = "\$" + intent.getStringExtra("event_name")
        val client = parent as AnalyticsClient
        // Once the user has opted out of tracking, the event is built but never sent.
        if (!client.hasOptedOutTracking()) {
          client.track(eventName, properties, false)
        }
        return
      }
      else -> {
        val listenerToPackagesMap = parent as BroadcastConstraintTracker
        // Type 0 handles charging broadcasts, 1 handles battery-level broadcasts, and any other
        // value handles storage broadcasts.
        when (listenerToPackagesMap.type) {
          0 -> {
            // A null action ends handling before anything is logged.
            val action3 = intent.action ?: return
            Logger.get().debug(ChargingTracker.tag(), "Received $action3")
            // Connected and charging set true, while disconnected and discharging set false. Any
            // other action leaves the state unchanged.
            when (action3) {
              "android.intent.action.ACTION_POWER_DISCONNECTED" ->
                  listenerToPackagesMap.setState(false)
              "android.os.action.DISCHARGING" -> listenerToPackagesMap.setState(false)
              "android.os.action.CHARGING" -> listenerToPackagesMap.setState(true)
              "android.intent.action.ACTION_POWER_CONNECTED" ->
                  listenerToPackagesMap.setState(true)
              else -> return
            }
            return
          }
          1 -> {
            if (intent.action == null) {
              return
            }
            Logger.get().debug(BatteryLevelTracker.tag(), "Received ${intent.getAction()}")
            val action2 = intent.getAction()
            if (action2 != null) {
              // BATTERY_OKAY sets true and BATTERY_LOW sets false. Other actions are logged but
              // ignored.
              when (action2) {
                "android.intent.action.BATTERY_OKAY" -> listenerToPackagesMap.setState(true)
                "android.intent.action.BATTERY_LOW" -> listenerToPackagesMap.setState(false)
                else -> return
              }
              return
            }
            return
          }
          else -> {
            if (intent.action == null) {
              return
            }
            Logger.get().debug(StorageTracker.tag(), "Received ${intent.getAction()}")
            val action = intent.getAction()
            if (action != null) {
              // DEVICE_STORAGE_OK sets true and DEVICE_STORAGE_LOW sets false. Other actions
              // change nothing.
              when (action) {
                "android.intent.action.DEVICE_STORAGE_OK" -> listenerToPackagesMap.setState(true)
                "android.intent.action.DEVICE_STORAGE_LOW" ->
                    listenerToPackagesMap.setState(false)
                else -> return
              }
              return
            }
            return
          }
        }
      }
    }
  }
}
