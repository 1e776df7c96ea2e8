package ui

/**
 * One entry of a section list: the payload of app.chat.list.HistorySectionContent's default kind, which casts to it
 * and hands it whole to details.EntryViews.entryRow in an animated item. Written from that one use: no file builds
 * one or reads a member of it, so it declares none.
 */
interface SectionEntry
