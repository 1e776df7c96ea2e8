// Stands in for decompose-android's main-thread check (the Android artifact is an AAR): decompose-jvm
// finds checkers through ServiceLoader, and extensions-compose-jvm's Swing one takes the AWT event
// thread for the main thread, while the app runs on Android's main looper.
// Off Android (plain JVM tests) there is no main looper and so no thread to check.
package com.arkivanov.decompose.mainthread

import android.os.Looper
import com.arkivanov.decompose.InternalDecomposeApi

@OptIn(InternalDecomposeApi::class)
class LooperMainThreadChecker : MainThreadChecker {
    override fun isMainThread(): Boolean = Looper.getMainLooper()?.isCurrentThread ?: true
}
