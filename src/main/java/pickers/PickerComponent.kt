package pickers

import runtime.ObservableValue

/** A picker: its store holds the items it offers. */
class PickerComponent(@JvmField val store: Store) {
    class Store(@JvmField val items: ObservableValue)
}
