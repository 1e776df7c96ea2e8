package configstate

import app.analytics2.GrokConfig
import javax.inject.Provider

/** The remote configuration with its defaults. */
object ConfigDefaults : Provider<GrokConfig> {
    override fun get(): GrokConfig = GrokConfig()
}
