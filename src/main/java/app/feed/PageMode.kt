package app.feed

/** How a fetched page joins the posts loaded so far: after them, or in their place (refresh). */
enum class PageMode { Append, Override }
