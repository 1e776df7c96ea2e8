/*
 * A ViewModel that clears its CloseableStore in onCleared, which ties the store's contents to the
 * ViewModel's lifetime.
 */
package app.lifecycle.cleanup;

import androidx.lifecycle.ViewModel;

public final class CleanupViewModel extends ViewModel {
    public CloseableStore cleanupHelper = new CloseableStore();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.cleanupHelper.clear();
    }
}
