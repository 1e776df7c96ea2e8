package app.conversation

import app.grok.ClientProvider
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import com.google.firebase.messaging.s_2

class ConversationRepoFactory(
	private val providers: s_2,
) {

	/**
	 * Providers a to d must hold, in this order, the client, analytics, context holder and date
	 * formatter. A slot holding another type makes the cast throw ClassCastException.
	 */
	fun create(authInitialisationUseCase: AuthInitialisationUseCase): ConversationGrokHistoryRepo {
		return ConversationGrokHistoryRepo(
            authInitialisationUseCase,
			apiProvider = (providers.a as Be.a_2<*>).get() as ClientProvider,
			grpcService = (providers.b as Be.a_2<*>).get() as Analytics,
            grokConfig =  (providers.c as Be.a_2<*>).get() as CoroutineContextHolder,
            dateFormatter = (providers.d as Id.c_2<*>).get() as DateFormatter,
		)
	}
}
