/*
 * Provides one object chosen by index from a single delegate provider. Case 1 forwards the
 * delegate's value unchanged, case 0 casts it, and the other cases wrap it in a new holder. The
 * no-argument constructor makes case 1 with no delegate, so the mutable delegate must be set
 * before get() is called. Any index outside 0 to 7 is handled as case 8.
 */
package app.chat.list

import javax.inject.Provider as c_2
import app.analytics2.SatisfactionManager
import app.conversation.MediaGrokHistory
import app.factory.TaggedFactory
import app.grok.ClientHolder
import app.http.OkHttpClientHolder
import app.image.ImageStore
import app.image.ImageWrapper
import app.serialization.JsonProviderHolder
import app.socket.ContentContext as SocketClientFactory
import app.socket.SocketSession
import app.ui2.AppUpdateChecker
import app.ui2.Dispatcher

public class SwitchingProvider : c_2<Any?> {
	@JvmField
	public val index: Int

	@JvmField
	public var delegate: c_2<*>?

	override fun get(): Any? {
		return when (index) {
			1 -> {
				// The delegate has to be assigned before the first call.
				return (delegate ?: throw IllegalStateException()).get()
			}

			0 -> {
				// delegate!! throws NullPointerException when the delegate is unset, unlike case
				// 1, which throws IllegalStateException.
				delegate!!.get() as MediaGrokHistory
			}

			2 -> {
				ClientHolder(delegate!!.get() as OkHttpClientHolder)
			}

			3 -> {
				ImageWrapper(delegate!!.get() as ImageStore)
			}

			4 -> {
				// Cases 4 to 6 build the same TaggedFactory type and differ only in the leading
				// number 0, 1 or 2 and in the delegate's value type.
				TaggedFactory(0, delegate!!.get() as SatisfactionManager)
			}

			5 -> {
				TaggedFactory(1, delegate!!.get() as Dispatcher)
			}

			6 -> {
				TaggedFactory(2, delegate!!.get() as AppUpdateChecker)
			}

			7 -> {
				SocketClientFactory(delegate!!.get() as OkHttpClientHolder)
			}

			else -> { // case 8:
				SocketSession(delegate!!.get() as SocketClientFactory, JsonProviderHolder.INSTANCE.get())
			}
		}
	}

	constructor() {
		index = 1
		delegate = null
	}

	constructor(delegate: c_2<*>?, index: Int) {
		this.index = index
		this.delegate = delegate
	}

	constructor(component: Any?, delegate: c_2<*>?, index: Int) {
		this.index = index
		this.delegate = delegate
	}
}
