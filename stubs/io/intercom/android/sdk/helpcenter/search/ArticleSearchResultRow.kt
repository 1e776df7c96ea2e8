// Stands in for the Intercom SDK's ArticleSearchResultRow (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.helpcenter.search

sealed class ArticleSearchResultRow {
    class ArticleResultRow(val title: String = "") : ArticleSearchResultRow()
}
