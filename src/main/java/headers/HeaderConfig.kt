package headers

/**
 * The pinned-history header's settings: app.chat.list.HistorySectionContent's kind 0 casts its payload to this and
 * hands it to buttons.ButtonRow.sectionHeader as the header's config, which the plain header does not read. Written
 * from that one use: no file constructs one or reads a member of it, so it has none.
 */
class HeaderConfig
