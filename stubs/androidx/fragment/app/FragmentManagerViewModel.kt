// Stands in for androidx.fragment's FragmentManagerViewModel (Google Maven only): the view model that
// keeps a FragmentManager's retained state; stateAutomaticallySaved as its factory passes it.
package androidx.fragment.app

import androidx.lifecycle.ViewModel

class FragmentManagerViewModel(val stateAutomaticallySaved: Boolean) : ViewModel()
