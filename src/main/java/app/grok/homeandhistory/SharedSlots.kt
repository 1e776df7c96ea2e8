package app.grok.homeandhistory

import com.arkivanov.decompose.router.slot.SlotNavigation

/** The navigation of the pager's shared-conversation slot (opened by a share link). */
class SharedSlots : SlotNavigation<DorvoTraConfig> by SlotNavigation()
