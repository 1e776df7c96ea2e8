/*
 * Dispatches on a fixed integer kind so that one two-argument function type can serve many
 * unrelated callbacks. Each branch casts both arguments to the types that kind expects and returns
 * a value built from them. A pairing of kind and arguments that does not match fails with
 * ClassCastException. Many branches receive a SaveScope they ignore and turn a UI state object
 * into a list, a Bundle or a single value for saving. The other branches map error enums to string
 * resources, build heading text styles, configure image request holders, join text, or forward an
 * index to an IndexedProvider accessor.
 */
package app.dorvotra

import ai.x.grok.R
import android.content.res.Resources
import android.os.Bundle
import androidx.compose.ui.Modifier
import app.callbacks.OrientationOffset
import app.collapsing.ChartWebViewKt
import app.chat.list.HistoryListItem
import app.colors.ColorUtils
import app.compose2.ComposeUtils
import app.data.ArrayUtils
import app.data.Defaults
import app.data.EntryDeque
import app.data.MapUtils
import app.editing.FieldValue
import app.fonts.TextSlant
import app.fonts.TextWeight
import app.format.TextElement
import app.functions.Callback
import app.history.HistoryEntry
import app.image.ModelHolder
import app.image.RequestKeys
import app.image.cache.MemoryCache
import app.image.cache.MemoryCacheEmpty
import app.imagefeed.Prompt
import app.input.InputIndex
import app.input.InputRange
import app.input.InputValue
import app.keys.ItemKeys
import app.data.LayoutMode
import app.lists.IndexedProvider
import app.loader.ImageLoaderStub
import app.navigation.BackStackEntryState
import app.core.ComposeDestination
import app.navigation.ScreenNavigator
import app.saving.SaveScope
import app.semantics.ElementRole
import app.state.SavedValueHolder
import app.task.form.TaskErrorType
import app.task.ui.ErrorType
import app.text.EmptySpans
import app.text.StyledText
import app.text.TextStyleHolder
import app.time.TimeSpan
import app.ui.calendar.PickerPage
import app.ui.pickers.ClockEntryState
import app.ui.pickers.DateEntryState
import app.units.TextUnits
import app.util3.AppUtils
import com.google.android.gms.internal.measurement.M1_2
import conversation.ColorReader
import io.intercom.android.sdk.m5.utils.TextFieldSaver

// Two-argument function whose behaviour is selected by [kind].
class ActionHandler(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Any kind above 28 falls to the final else branch, which builds a Modifier with ElementRole(1).
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (this.kind) {
      // Returns the same conversation load error string whatever the event holds; the event only
      // has to be a ToastEvent.
      0 -> {
        val resources = p1 as Resources
        val event = p2 as ToastEvent
        if (event !is ToastEvent) throw NoWhenBranchMatchedException()
        return resources.getString(R.string.grok_conversation_load_error_toast)
      }

      // Saves the offset's current value and a flag that is true only when the orientation is
      // LayoutMode.Vertical.
      1 -> {
        val scope = p1 as SaveScope
        val animatedState = p2 as OrientationOffset
        return ArrayUtils.listOfValues(
          animatedState.offset.current(),
          animatedState.orientation.value as LayoutMode == LayoutMode.Vertical,
        )
      }

      2 -> {
        // Saves the navigation state into a Bundle, or returns null when there is nothing to save.
        val scope = p1 as SaveScope
        val builder = p2 as ComposeDestination
        val model = builder.state
        val names = ArrayList<String>()
        val navigatorState = M1_2.n()
        // Only navigators whose onSaveState returns non-null are recorded, and their names list
        // holds exactly those entries, so names and nested bundles stay in step.
        for (entry in MapUtils.copyOf(model.navigatorProvider.navigators).entries) {
          val name = entry.key as String
          val state = (entry.value as ScreenNavigator).onSaveState()
          if (state != null) {
            names.add(name)
            ComposeUtils.putBundle(navigatorState, name, state)
          }
        }
        var saved: Bundle? = null
        // The outer bundle is created lazily by this and each later section, so it stays null
        // unless at least one section has content.
        if (!names.isEmpty()) {
          saved = M1_2.n()
          navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", AppUtils.toArrayList(names))
          ComposeUtils.putBundle(saved, "android-support-nav:controller:navigatorState", navigatorState)
        }
        val backQueue = model.backQueue
        if (!backQueue.isEmpty()) {
          if (saved == null) {
            saved = M1_2.n()
          }
          val completed = ArrayList<Bundle>()
          for (entry in backQueue) {
            val destinationId = entry.node.destination.id
            val stateImpl = entry.stateImpl
            // Null arguments are replaced with an empty bundle, so every saved entry carries an
            // args bundle.
            var state = stateImpl.arguments()
            val savedState = M1_2.n()
            stateImpl.savedStateController.save(savedState)
            val navigator = M1_2.n()
            ComposeUtils.putString(navigator, "nav-entry-state:id", entry.id)
            navigator.putInt("nav-entry-state:destination-id", destinationId)
            if (state == null) {
              state = M1_2.n()
            }
            ComposeUtils.putBundle(navigator, "nav-entry-state:args", state)
            ComposeUtils.putBundle(navigator, "nav-entry-state:saved-state", savedState)
            completed.add(navigator)
          }
          saved.putParcelableArrayList("android-support-nav:controller:backStack", AppUtils.toArrayList(completed))
        }
        // Keys and values go into two parallel arrays filled at the same index; for example {3 to
        // "a", 5 to null} gives dest ids [3, 5] and ids ["a", ""], because a null id becomes an
        // empty string.
        val backStackMap = model.backStackMap
        if (!backStackMap.isEmpty()) {
          if (saved == null) {
            saved = M1_2.n()
          }
          val completed2 = IntArray(backStackMap.size)
          val backStack = ArrayList<String>()
          var index = 0
          // The index counter keeps the int array position aligned with the order in which strings
          // are added to backStack.
          for (entry in backStackMap.entries) {
            val key = (entry.key as Number).toInt()
            var singleOf = entry.value as String?
            completed2[index++] = key
            if (singleOf == null) {
              singleOf = ""
            }
            backStack.add(singleOf)
          }
          saved.putIntArray("android-support-nav:controller:backStackDestIds", completed2)
          saved.putStringArrayList("android-support-nav:controller:backStackIds", AppUtils.toArrayList(backStack))
        }
        // Each state key gets its own bundle list under a key-suffixed name, and the list of keys
        // is stored separately so each list can be found by its key.
        val backStackStates = model.backStackStates
        if (!backStackStates.isEmpty()) {
          if (saved == null) {
            saved = M1_2.n()
          }
          val completed3 = ArrayList<String>()
          for (entry in backStackStates.entries) {
            val key = entry.key as String
            val value = entry.value as EntryDeque<*>
            completed3.add(key)
            val elements = ArrayList<Bundle>()
            for (next in value) {
              val released = (next as BackStackEntryState).state
              val content = M1_2.n()
              ComposeUtils.putString(content, "nav-entry-state:id", released.id as String)
              content.putInt("nav-entry-state:destination-id", released.destinationId)
              var args = released.args as Bundle?
              if (args == null) {
                args = M1_2.n()
              }
              ComposeUtils.putBundle(content, "nav-entry-state:args", args)
              ComposeUtils.putBundle(content, "nav-entry-state:saved-state", released.savedState as Bundle?)
              elements.add(content)
            }
            saved.putParcelableArrayList("android-support-nav:controller:backStackStates:$key", AppUtils.toArrayList(elements))
          }
          saved.putStringArrayList("android-support-nav:controller:backStackStates", AppUtils.toArrayList(completed3))
        }
        // The deep-link flag is written only when true; when false the key is absent rather than
        // false.
        if (builder.deepLinkHandled) {
          if (saved == null) {
            saved = M1_2.n()
          }
          saved.putBoolean("android-support-nav:controller:deepLinkHandled", builder.deepLinkHandled)
        }
        return saved
      }

      // Copies the action's data and size onto a new loader, attaches it to the item and returns
      // the same item.
      3 -> {
        val item = p1 as HistoryListItem
        val availableAction = p2 as ChartWebViewKt
        val loader = ImageLoaderStub().apply {
          this.size = 0
          data = availableAction.data
          size = availableAction.size
        }
        item.loader = loader
        return item
      }

      // Only SomethingWentWrong maps to a string; any other ErrorType throws
      // NoWhenBranchMatchedException.
      4 -> {
        val resources = p1 as Resources
        return when (p2 as ErrorType) {
          ErrorType.SomethingWentWrong -> resources.getString(R.string.something_went_wrong)
          else -> throw NoWhenBranchMatchedException()
        }
      }

      // The first argument, an index, is checked only by its cast; the key depends only on the
      // entry's item id.
      5 -> {
        p1 as Int
        val item = p2 as HistoryEntry
        if (item !is HistoryEntry) throw NoWhenBranchMatchedException()
        return ItemKeys.keyOf(item.item.id)
      }

      // Differs from the final else branch only in passing null instead of ElementRole(1) and 15
      // instead of 11.
      6 -> return androidx.compose.foundation.a_2.f(p1 as Modifier, false, null, null, p2 as Callback, 15)
      7 -> {
        // Works as a fold step: "" with A gives "A", then "A" with B gives "A, B".
        val string = p1 as String
        val element = p2 as TextElement
        return if (string.isEmpty()) element.toString() else "$string, $element"
      }

      // EmptyPrompt and SomethingWentWrong each map to their own string; other values throw
      // NoWhenBranchMatchedException.
      8 -> {
        val resources = p1 as Resources
        return when (p2 as TaskErrorType) {
          TaskErrorType.EmptyPrompt -> resources.getString(R.string.grok_tasks_upsert_error_empty_prompt)
          TaskErrorType.SomethingWentWrong -> resources.getString(R.string.something_went_wrong)
          else -> throw NoWhenBranchMatchedException()
        }
      }

      // A positive converted size gets a MemoryCache of that size; zero or negative gets
      // MemoryCacheEmpty. The cache is stored under MAX_SIZE in the holder's extras, and the same
      // holder is returned.
      9 -> {
        val holder = p1 as ModelHolder
        val span = p2 as TimeSpan
        val maxSize = TimeSpan.seconds(span.raw).toInt()
        val cache = if (maxSize > 0) MemoryCache(maxSize) else MemoryCacheEmpty
        val extras = holder.extras()
        extras.items.put(RequestKeys.MAX_SIZE, cache)
        return holder
      }

      // Replaces the holder's colour reader with one built from the given string and
      // Defaults.EMPTY, then returns the same holder.
      10 -> {
        val previousReader = p1 as ModelHolder
        val color = p2 as String
        previousReader.colorReader = ColorReader(color, Defaults.EMPTY)
        return previousReader
      }

      11 -> {
        val scope = p1 as SaveScope
        return (p2 as SavedValueHolder).current.get()
      }

      // Steps 0 to 4 give falling sizes of 36, 26, 22, 20 and 18 sp, all with TextWeight.STRONG.
      // Steps 2 and 4 use the base colour at 0.7 alpha, and step 3 adds TextSlant(1).
      12 -> {
        val step = p1 as Int
        val baseStyle = p2 as TextStyleHolder
        return when (step) {
          0 -> TextStyleHolder(0L, TextUnits.sp(36), TextWeight.STRONG, null, null, 0L, null, 0, 0, 0L, 16777209)
          1 -> TextStyleHolder(0L, TextUnits.sp(26), TextWeight.STRONG, null, null, 0L, null, 0, 0, 0L, 16777209)
          2 -> TextStyleHolder(
            ColorUtils.withAlpha(0.7f, baseStyle.color()),
            TextUnits.sp(22),
            TextWeight.STRONG,
            null, null, 0L, null, 0, 0, 0L, 16777208,
          )
          3 -> TextStyleHolder(
            0L,
            TextUnits.sp(20),
            TextWeight.STRONG,
            TextSlant(1),
            null, 0L, null, 0, 0, 0L, 16777201,
          )
          4 -> TextStyleHolder(
            ColorUtils.withAlpha(0.7f, baseStyle.color()),
            TextUnits.sp(18),
            TextWeight.STRONG,
            null, null, 0L, null, 0, 0, 0L, 16777208,
          )
          // Step 5 keeps a 0L size and uses the base colour at 0.5 alpha; any step outside 0 to 5
          // returns baseStyle unchanged.
          5 -> TextStyleHolder(
            ColorUtils.withAlpha(0.5f, baseStyle.color()),
            0L,
            TextWeight.STRONG,
            null, null, 0L, null, 0, 0, 0L, 16777210,
          )
          else -> baseStyle
        }
      }

      // Saves five values in a fixed order: selection, displayed page key, range start, range end
      // and mode; this order is the layout of the saved list.
      13 -> {
        val scope = p1 as SaveScope
        val state = p2 as DateEntryState
        val range = state.range
        return ArrayUtils.listOfValues(
          state.selection(),
          (state.displayed.value as PickerPage).key,
          range.start,
          range.end,
          state.mode(),
        )
      }

      // Kinds 14 to 21 only forward the index to an accessor; 14 and 20, 15 and 19, 16 and 21, and
      // 17 and 18 call the same accessor.
      14 -> return (p1 as IndexedProvider).valueAt(p2 as Int)
      15 -> return (p1 as IndexedProvider).keyAt(p2 as Int)
      16 -> return (p1 as IndexedProvider).contentAt(p2 as Int)
      17 -> return (p1 as IndexedProvider).typeAt(p2 as Int)
      18 -> return (p1 as IndexedProvider).typeAt(p2 as Int)
      19 -> return (p1 as IndexedProvider).keyAt(p2 as Int)
      20 -> return (p1 as IndexedProvider).valueAt(p2 as Int)
      21 -> return (p1 as IndexedProvider).contentAt(p2 as Int)
      // Saves primary value, secondary value and mode, in that order.
      22 -> {
        val scope = p1 as SaveScope
        val state = p2 as ClockEntryState
        return ArrayUtils.listOfValues(
          state.primary.current(),
          state.secondary.current(),
          state.mode,
        )
      }

      // Only the plain text is kept; it is paired with a new EmptySpans rather than spans from the
      // StyledText.
      23 -> {
        val scope = p1 as SaveScope
        return ArrayUtils.arrayListOfValues((p2 as StyledText).text, EmptySpans())
      }

      24 -> {
        val scope = p1 as SaveScope
        return (p2 as InputValue).value
      }

      // The range start is wrapped in InputIndex and saved before the payload.
      25 -> {
        val scope = p1 as SaveScope
        val range = p2 as InputRange
        return ArrayUtils.arrayListOfValues(InputIndex(range.start), range.payload)
      }

      26 -> return TextFieldSaver.b(p1 as SaveScope, p2 as FieldValue)

      27 -> {
        val model = p1 as String
        val event = p2 as Boolean
        return Unit
      }

      // The index argument is ignored, and the result is the name of the prompt type's enum
      // constant.
      28 -> {
        p1 as Int
        return (p2 as Prompt).type.name
      }

      else -> return androidx.compose.foundation.a_2.f(p1 as Modifier, false, null, ElementRole(1), p2 as Callback, 11)
    }
  }
}
