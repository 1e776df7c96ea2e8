/*
 * Drops every list item whose runtime class equals that of type, then passes the remaining items
 * and type to De.r_2.D0. Both id branches run identical code.
 */
package conversation

import conversation.ConversationConfig.Chat as ChatDestination

class ClassFilter(
    private val type: ChatDestination,
    private val id: Int
) : (Any?) -> Any? {
    override fun invoke(list: Any?): Any? {
        when (this.id) {
            0 -> {
                val source = list as List<Any?>
                val target = ArrayList<Any?>()
                for (item in source) {
                    // The !! makes a null element throw NullPointerException; the match is on
                    // exact class, so instances of subclasses are kept.
                    if (item!!.javaClass != this.type.javaClass) {
                        target.add(item)
                    }
                }
                return target + this.type
            }
            else -> {
                val source = list as List<Any?>
                val target = ArrayList<Any?>()
                for (item in source) {
                    if (item!!.javaClass != this.type.javaClass) {
                        target.add(item)
                    }
                }
                return target + this.type
            }
        }
    }
}
