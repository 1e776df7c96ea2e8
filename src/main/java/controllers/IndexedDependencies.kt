package controllers

import app.state.GrokLoginDependencies

/**
 * Three dependency providers for a controller factory; the index is the graph's binding index
 * and is not kept.
 */
fun IndexedDependencies(first: Any?, second: Any?, third: Any?, index: Int): GrokLoginDependencies =
    GrokLoginDependencies(first as javax.inject.Provider<*>, second as javax.inject.Provider<*>, third as javax.inject.Provider<*>)
