package sources

/** Where a list's items come from. */
interface ItemSource
