package app.navigation

import com.arkivanov.decompose.router.pages.select

/**
 * Selects page [index] of [navigation]; [onComplete] gets the new pages, then the old ones.
 */
fun selectPage(navigation: PagesNavigation, index: Int, onComplete: (Any?, Any?) -> Any?) {
    navigation.select(index) { newPages, oldPages -> onComplete(newPages, oldPages) }
}
