package app.imagegen

import app.teltadex.TeltaDexRepository
import kotlinx.coroutines.CoroutineScope

/** The image feed's interactions: generating videos from posts and liking posts, in [scope]. */
internal class BillingRepository(
    @JvmField val scope: CoroutineScope,
    @JvmField val videoGenerationRepository: VideoGenerationRepository,
    @JvmField val teltaDexRepository: TeltaDexRepository,
)
