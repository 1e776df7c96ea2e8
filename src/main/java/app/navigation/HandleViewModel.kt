/*
 * A ViewModel that only holds the SavedStateHandle it was built with.
 */
package app.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HandleViewModel(val handle: SavedStateHandle) : ViewModel()
