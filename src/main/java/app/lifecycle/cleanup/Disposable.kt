package app.lifecycle.cleanup

/**
 * Something a scope holds and releases when it ends (CloseableStore closes what it holds with
 * closeResource). Controllers release through dispose or onCleared, whichever they override.
 */
interface Disposable {
    fun dispose() {
        onCleared()
    }

    fun onCleared() {}

    fun closeResource() {
        dispose()
    }
}
