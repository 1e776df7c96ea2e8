package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/** The app's view model kept in a ViewModelStore (one per store). */
class AppViewModel : ViewModel()

/** Makes the app's view model. */
val appViewModelFactory: ViewModelProvider.Factory = viewModelFactory { initializer { AppViewModel() } }
