/*
 * Builds a ConversationGrokHistoryRepo from a caller-supplied AuthInitialisationUseCase plus four
 * dependencies taken from the held providers object on each create call.
 */
package app.conversation

import app.grok.ClientProvider
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import com.google.firebase.messaging.s_2
import javax.inject.Provider

class ConversationRepoFactory(
	private val providers: s_2,
) {

	fun create(authInitialisationUseCase: AuthInitialisationUseCase): ConversationGrokHistoryRepo {
		// Each field is cast to Provider and its get() result to the expected type; any other
		// value throws ClassCastException.
		return ConversationGrokHistoryRepo(
            authInitialisationUseCase,
			apiProvider = (providers.a as Provider<*>).get() as ClientProvider,
			grpcService = (providers.b as Provider<*>).get() as Analytics,
            grokConfig =  (providers.c as Provider<*>).get() as CoroutineContextHolder,
            dateFormatter = (providers.d as Provider<*>).get() as DateFormatter,
		)
	}
}
