package presentation

/** What a task overlay creates to present its card; callers only hand it on. */
interface OverlayPresenter
