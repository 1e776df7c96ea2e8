/*
 * Holds one DelegateFactory instance, the imported IndexedDelegate, as a property.
 */
package app.imagegen

import delegates.IndexedDelegate as DelegateFactory

class DelegateFactoryHolder(val delegateFactory: DelegateFactory)
