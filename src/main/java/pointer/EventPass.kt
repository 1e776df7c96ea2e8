package pointer

/** The pass a pointer event is seen in. */
enum class EventPass {
    Initial,
    Main,
    Final,
}
