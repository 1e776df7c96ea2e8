package app.imagegen

import di.DelegateFactory

/**
 * Holds a single DelegateFactory that is fixed at construction.
 */
class DelegateFactoryHolder(val delegateFactory: DelegateFactory)
