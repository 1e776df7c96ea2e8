package app.analytics2

/** The remote config that the satisfaction survey reads its threshold and gates from. */
typealias GrokConfigSource = BillingOptions
