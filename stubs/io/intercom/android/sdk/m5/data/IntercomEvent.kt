// Stands in for the Intercom SDK's IntercomEvent (io.intercom.android:intercom-sdk, not served here).
package io.intercom.android.sdk.m5.data

interface IntercomEvent
