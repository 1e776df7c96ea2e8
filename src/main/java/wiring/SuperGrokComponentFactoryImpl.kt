package wiring

import app.billing.BillingHolder

/** The upgrade component factory (the root's upgrade child helper reads it). */
class SuperGrokComponentFactoryImpl(@JvmField val dependencies: EightDependencies) : BillingHolder
