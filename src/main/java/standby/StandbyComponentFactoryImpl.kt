package standby

import app.request.BaseRequestSource

/** The standby component factory; it takes nothing (the root's standby child helper reads it). */
class StandbyComponentFactoryImpl : BaseRequestSource
