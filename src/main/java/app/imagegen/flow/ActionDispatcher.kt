/*
 * Adapts one raw argument into an event for the wrapped function `f`, with the adaptation chosen
 * by `caseIndex`. Most branches cast `v` to one expected type, wrap it in an event object, pass it
 * to `f` and return `Unit`. Case 0 instead searches a destination hierarchy and returns a
 * `NavigationResult`. Cases 24 to 27 return whatever their helper call returns. A value of the
 * wrong type for the index throws `ClassCastException` at the cast.
 */
package app.imagegen.flow

import app.auth.FeedSource
import app.chat.list.CloseEvent
import app.chat.list.CloseRequest
import app.chat.list.HistoryListItem
import app.chat.list.OnItemClicked
import app.chat.list.OnItemMenuClicked
import app.chat.list.OnItemTitleChanged
import app.chat.list.OnMediaItemClicked
import app.chat.list.OnMediaItemLongClicked
import app.chat.list.OnPinnedItemClicked
import app.chat.list.OnPinnedItemMenuClicked
import app.chat.list.PinnedItemTitleChanged
import app.core.ComposeDestination
import app.image.feed.AnimateAction
import app.image.feed.DisplayMode
import app.image.feed.ImagePickerEvent
import app.imagefeed.OnPremiumUpsellClicked
import app.imagefeed.events.OnLocalGalleryEvent
import app.imagefeed.events.OnPreferredMainMediaDisplayModeChanged
import app.imagefeed.events.OnTextMessageSent
import app.imagefeed.events.OnUserImagePicked2
import app.imagefeed.events.ProgressEvent
import app.items.ItemId
import app.media.MediaSelection
import app.theme.ThemeMode
import app.transition.NavigationEntry
import app.transition.NavigationResult
import app.ui.profile.BirthDateChanged
import app.ui.profile.FirstNameChanged
import app.ui.profile.LastNameChanged
import app.util.ComposeHelper
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt

/**
 * `f` is the sink for every built event. `caseIndex` is fixed at construction, so each instance
 * always runs the same branch.
 */
class ActionDispatcher(val f: (Any?) -> Any?, val caseIndex: Int) : (Any?)->Any? {
	override fun invoke(v: Any?): Any? = when(caseIndex) {
		0 -> {
			// The current destination must be a `ComposeDestination` wrapping a
			// `DialogDestination`, or the casts below throw.
			val entry = v as NavigationEntry
			val current = entry.current()
			
			var result: NavigationResult? = null
			
			// Walk the destination hierarchy and take the first provided result
			val prov = (current as ComposeDestination).destination as DialogDestination
			val jobs = ComposeHelper.hierarchy(prov)
			// Destinations are checked in the order `hierarchy` returns them. The first
			// `DialogDestination` whose `resultProvider` yields non-null wins. A missing provider
			// counts as null, and the walk goes on. Example: for [A returning null, B returning
			// R], the result is R.
			for (job in jobs) {
				when (job) {
					is DialogDestination -> { result = job.resultProvider?.invoke(entry) as NavigationResult?; }
					is ActionBinding -> job::class
				}
				if (result != null) break
			}
			
			// `f` is only a fallback, so any provider result in the hierarchy takes precedence
			// over it.
			if (result == null) {
				result = f?.invoke(entry) as NavigationResult?
			}
			result
		}
		1 -> {
			val id = v as ItemId
			f.invoke(OnItemClicked(id))
			Unit
		}
		2 -> {
			val id = v as ItemId
			f.invoke(OnItemMenuClicked(id))
			Unit
		}
		3 -> {
			val title = v as String
			f.invoke(OnItemTitleChanged(title))
			Unit
		}
		4 -> {
			val id = v as ItemId
			f.invoke(OnPinnedItemClicked(id))
			Unit
		}
		5 -> {
			val id = v as ItemId
			f.invoke(OnPinnedItemMenuClicked(id))
			Unit
		}
		6 -> {
			val title = v as String
			f.invoke(PinnedItemTitleChanged(title))
			Unit
		}
		7 -> {
			// The request is only type-checked. The same `CloseEvent` object is sent for every
			// close.
			v as CloseRequest
			f.invoke(CloseEvent)
			Unit
		}
		8 -> {
			val item = v as HistoryListItem
			f.invoke(OnMediaItemClicked(item))
			Unit
		}
		9 -> {
			val id = v as ItemId
			f.invoke(OnMediaItemLongClicked(id))
			Unit
		}
		10 -> {
			val prompt = v as String
			f.invoke(OnPremiumUpsellClicked(prompt))
			Unit
		}
		19 -> {
			// The map's contents are never read. This branch always sends `CloseClicked`.
			v as Map<*, *>
			val event = ImagePickerEvent.CloseClicked
			f.invoke(OnLocalGalleryEvent(event))
			Unit
		}
		// Cases 11 to 14 forward the `ThemeMode` itself, unwrapped, and behave identically.
		11 -> { f.invoke(v as ThemeMode); Unit }
		12 -> { f.invoke(v as ThemeMode); Unit }
		13 -> { f.invoke(v as ThemeMode); Unit }
		14 -> { f.invoke(v as ThemeMode); Unit }
		15 -> {
			val date = v as FeedSource
			f.invoke(BirthDateChanged(date))
			Unit
		}
		16 -> {
			val s = v as String
			f.invoke(FirstNameChanged(s))
			Unit
		}
		17 -> {
			val s = v as String
			f.invoke(LastNameChanged(s))
			Unit
		}
		18 -> {
			val p = v as Int
			f.invoke(ProgressEvent(p))
			Unit
		}
		20 -> {
			val event = v as ImagePickerEvent
			f.invoke(OnLocalGalleryEvent(event))
			Unit
		}
		21 -> {
			// A null `Uri` sends nothing. Otherwise `f` gets its string form.
			val u = v as android.net.Uri?
			if (u != null) { 
				val s = u.toString()
				f.invoke(OnUserImagePicked2(s)) 
			}
			Unit
		}
		22 -> {
			val promptText = v as String
			f.invoke(OnTextMessageSent(promptText))
			Unit
		}
		23 -> {
			// A null selection is still wrapped and sent.
			val selection = v as MediaSelection?
			f.invoke(AnimateAction(selection))
			Unit
		}
		// These three branches return the helper's result rather than `Unit`.
		24 -> SingleChoiceQuestionKt.b(f, v as String)
		25 -> LongTextQuestionKt.e(f, v as String)
		26 -> ShortTextQuestionKt.g(f, v as String)
		28 -> {
			val mode = v as DisplayMode
			f.invoke(OnPreferredMainMediaDisplayModeChanged(mode))
			Unit
		}
		// The argument order is reversed here: the list comes first, then `f`.
		27 -> MediaPickerButtonKt.f(v as List<*>, f)
		else -> { // case 29
			// This branch catches 29 and every other unlisted index. `f` receives the bare string
			// with no event wrapper.
			val url = v as android.net.Uri?
			if (url != null) { 
				val s = (url as android.net.Uri).toString()
				f.invoke(s) 
			}
			Unit
		}
	}
}
