package home

/** Actions of the home screen. */
object HomeActions {
    /** Reloads the home feed; [source] tells why. */
    @JvmStatic
    fun refresh(viewModel: HomeViewModel, source: Int) {
        viewModel.refresher(source)
    }
}
