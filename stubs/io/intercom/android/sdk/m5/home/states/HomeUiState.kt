// Stands in for the Intercom SDK's HomeUiState (io.intercom.android:intercom-sdk, not served here):
// the header backdrop style and the error header the app passes on.
package io.intercom.android.sdk.m5.home.states

class HomeUiState {
    class Error {
        class ErrorHeader(val title: String = "")
    }

    class Content {
        class ContentHeader {
            class HeaderBackdropStyle(val name: String = "")
        }
    }
}
