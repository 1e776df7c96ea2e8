package runtime

/** Writes a composition's slot table: the data each group holds, by group index. */
class SlotWriter {
    val groupData: MutableMap<Int, MutableList<Any?>> = HashMap()
}

object SlotOps {
    /** Removes [data] from the slots of the group at [index]. */
    fun removeData(writer: SlotWriter, index: Int, data: Any?) {
        writer.groupData[index]?.remove(data)
    }
}

/** A node that is told when it is released from the composition. */
interface NodeCallback

/** An observer that stays in the slot table when its group is reused. */
interface ReusableObserver

/** A remembered observer as the slot table holds it. */
class ObserverHolder(val observer: Any)

/** A recompose scope in the slot table; release() detaches it from its composition. */
interface RecomposeScope {
    fun release()
}

/** A float state that can be set. */
interface FloatState {
    fun set(value: Float)
}
