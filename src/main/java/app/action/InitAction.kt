/*
 * Acts as a one-argument callback that navigates the backstack navigator: kind 1 needs a String
 * wrapped in ActionRequest, while kind 0 and every other value need an ImageFeedSeedConfig wrapped
 * in ImageFeedInput with 1 or 2 respectively.
 */
package app.action

import app.args.SeedConfigArgs
import routes.SourceRoute as SourceArgs
import app.backstack.BackstackNavigator
import app.seed.ImageFeedSeedConfig

class InitAction(
    private val navigator: BackstackNavigator,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> navigator.navigate(ImageFeedInput(SeedConfigArgs(p1 as ImageFeedSeedConfig), 1), ResultCallback(8))
            1 -> navigator.navigate(ActionRequest(SourceArgs(p1 as String), 1), ResultCallback(10))
            else -> navigator.navigate(ImageFeedInput(SeedConfigArgs(p1 as ImageFeedSeedConfig), 2), ResultCallback(12))
        }
    }
}
