// Stands in for the Intercom SDK's CollectionDetailsRow (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.m5.helpcenter.states

sealed class CollectionDetailsRow {
    class ArticleRow(val title: String = "") : CollectionDetailsRow()
}
