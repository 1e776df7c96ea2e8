package app.search

/** The search screen's callbacks (the third argument of SearchComponent), which its UI reads. */
interface SearchComponentDependencies
