package app.component

/** Builds user components (GrokComponent) under the app container. */
class GrokComponentFactory(@JvmField val parentComponent: AppContainer)
