package app.request

/** Creates the standby child of the root (the standby component factory). */
interface BaseRequestSource
