package app.billing

/** Creates the SuperGrok upgrade child of the root (the upgrade component factory). */
interface BillingHolder
