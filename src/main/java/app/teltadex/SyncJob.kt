package app.teltadex

import kotlinx.coroutines.CoroutineScope

/** Reloads the liked posts from the first page (the gallery's retry/refresh). */
class SyncJob(private val repository: TeltaDexRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.pager.refresh()
    }
}
