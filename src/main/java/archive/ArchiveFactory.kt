package archive

import models.PagingDependencies

/** Creates the starred conversations' pagers over their store. */
class ArchiveFactory(@JvmField val dependencies: PagingDependencies)
