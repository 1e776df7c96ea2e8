package paging

import models.PagingDependencies

/** Creates the recently deleted list's pagers over the user's recently deleted store. */
class PagingProviderFactory(@JvmField val dependencies: PagingDependencies)
