/*
 * Two separate function objects share this class, selected by the `kind` each secondary
 * constructor fixes. Kind 0 turns a `NavigationEntry` into a `NavigationState`. It keeps a float
 * per route in a `FloatStore`, carried from the previous route to the current one. Kind 1 handles
 * digit-only text input checked against a pattern. It stores accepted input, then once the input
 * is full it parses it and reports time millis or null through `callback`. Fields are `Any?` and
 * cast per kind.
 */
package app.imagegen.flow

import androidx.compose.animation.a_2
import app.collection.FloatStore
import app.core.ComposeDestination
import app.ui.compose3.Parser
import app.ui.compose3.ParserConfig
import app.ui.compose2.DateFormatter
import app.state.AnimatedFloat
import androidx.compose.runtime.MutableState
import app.text.input.TextFieldValue
import app.transition.NavigationEntry
import app.transition.NavigationResult
import app.transition.NavigationState
import app.transition.NavigationStateKind
import app.transition.NavigationTarget
import java.util.Locale

/**
 * A single class implementation for all variants of result handler.
 */
class ResultHandler private constructor(
	val kind: Int,
	val source: Any?,
	val state: MutableState<Any?>,
	val callback: (Any?) -> Any?,
	val config: Any?,
	val locale: Any?,
	val formatter: Any?,
	val stateFlow: Any?
) : (Any?) -> Any? {

	/**
	 * Kind 1: `stateFlow` holds the accepted field value, `state` holds the validation message,
	 * and `callback` gets millis or null.
	 */
	constructor(
		source: ParserConfig,
		state: MutableState<Any?>,
		callback: (Any?) -> Any?,
		config: Parser,
		locale: Locale,
		formatter: DateFormatter,
		stateFlow: MutableState<Any?>
	) : this(1, source, state, callback, config, locale, formatter, stateFlow)

	/**
	 * Kind 0: `stateFlow`'s value must be a `List`. `locale` and `formatter` are functions of the
	 * entry here.
	 */
	constructor(
		source: FloatStore,
		config: FeedGroupCompanion,
		callback: (Any?) -> Any?,
		locale: (Any?) -> Any?,
		formatter: (Any?) -> Any?,
		stateFlow: AnimatedFloat<Any?>,
		state: MutableState<Any?>
	) : this(0, source, state, callback, config, locale, formatter, stateFlow)

	override fun invoke(v: Any?): Any? = when (kind) {
		0 -> {
			val entry = v as NavigationEntry

			val stateBefore = (stateFlow as AnimatedFloat<Any?>).value as List<*>
			// Only entries whose previous destination is in that list get a counted state.
			// Otherwise the result of `a_2.c` with `Idle` values is returned.
			if (stateBefore.contains(entry.previous())) {

				// Take the previous entry's route
				val key = (entry.previous() as ComposeDestination).route

				// Look up the stored value for that route, starting it at 0 when missing.
				val m = source as FloatStore
				val index = m.indexOf(key)
				// A route with no stored value is recorded as 0.
				var value = if (index >= 0) m.values[index] else { m.put(key, 0f); 0f }

				// On a route change, step down when either flag is set, else step up.
				if ((entry.current() as ComposeDestination).route != (entry.previous() as ComposeDestination).route) {
					// Example: the previous route holds 2. On a move to a different route with
					// both flags false, the new route gets 3. If either flag is true, it gets 1.
					// On the same route the value is kept.
					if (!((config as FeedGroupCompanion).flag.value as Boolean) && !(state.value as Boolean)) {
						value += 1f
					} else {
						value -= 1f
					}
				}

				// The value is stored under the current route, so the next navigation continues
				// from it.
				m.put((entry.current() as ComposeDestination).route, value)

				val stateK = callback(entry)
				val stateT = (locale as (Any?) -> Any?).invoke(entry)
				val animState = (value)
				val progress = (formatter as (Any?) -> Any?).invoke(entry)
				NavigationState(
					stateK as NavigationStateKind,
					stateT as NavigationTarget,
					animState,
					progress as NavigationResult?
				)
			} else {
				a_2.c(NavigationStateKind.Idle, NavigationTarget.Idle)
			}
		}
		else -> {
			val text = (v as TextFieldValue).annotatedString.text
			val pattern = (source as ParserConfig).pattern
			// Input longer than the pattern, or with any non-digit, is dropped entirely.
			// `stateFlow` keeps its old value.
			val userOnMaxedInput = text.length > pattern.length
			// Accept only digit input that fits the pattern
			if (!userOnMaxedInput && text.all { it.isDigit() }) {

				// keep new value
				(stateFlow as MutableState<Any?>).value = v

				val currentString = text.trim()

				// invoke callbacks
				if (currentString.isEmpty() || currentString.length < pattern.length) {
					// Example: with pattern length 8 and "1234" typed, the message clears and
					// `callback` gets null.
					state.value = ""
					callback(null)
				} else {
					val dateLocale = locale as Locale
					// `callback` gets millis only when parsing succeeds and `validate` returns an
					// empty message. Otherwise it gets null.
					val ltDate = (config as Parser).parse(currentString, pattern, dateLocale)
					state.value = (formatter as DateFormatter).validate(ltDate, dateLocale)
					callback(if ((state.value as CharSequence).isEmpty() && ltDate != null) ltDate.timeMillis else null)
				}
			}
			Unit
		}
	}

}
