package selection

/** What moved a selection handle last. */
enum class InputKind {
    Touch,
    Mouse,
}
