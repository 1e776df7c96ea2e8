package app.markdown

import Ag.c_2
import math.DisplayMathBlock
import wg.d_2
import zg.B_2
import zg.g_2

// kind 0: display math block collecting lines up to "\]"; 1: document block; 2: block that never continues.
class MarkdownBlockNode : Cg.a_2 {
    @JvmField
    val kind: Int

    @JvmField
    val delegate: zg.a_2

    constructor(kind: Int) : super() {
        this.kind = kind
        delegate = when (kind) {
            2 -> B_2()
            else -> g_2()
        }
    }

    /**
     * A block built from content is always kind 0, so f() and j() can cast the delegate to
     * DisplayMathBlock.
     */
    constructor(content: String) : super() {
        kind = 0
        delegate = DisplayMathBlock(content)
    }

    private fun k(parser: c_2) {}

    override fun a(parser: c_2) {}

    override fun c(child: zg.a_2): Boolean = when (kind) {
        1 -> true
        else -> super.c(child)
    }

    override fun e() {
        when (kind) {
            0 -> (delegate as DisplayMathBlock).text.append('\n')
        }
    }

    override fun f(): zg.a_2 = when (kind) {
        0 -> delegate as DisplayMathBlock
        1 -> delegate as g_2
        else -> delegate as B_2
    }

    override fun h(): Boolean = when (kind) {
        1 -> true
        else -> super.h()
    }

    override fun j(state: d_2): b6.g_2? = when (kind) {
        0 -> {
            val line = state.a.a.toString()
            // The closing "\]" may sit mid-line. Text up to and including it is kept, anything
            // after it on that line is dropped, and the block ends here.
            val end = line.indexOf("\\]")
            val mathBlock = delegate as DisplayMathBlock
            if (end >= 0) {
                mathBlock.text.append('\n').append(line.substring(0, end + 2))
                b6.g_2(-1, -1, true)
            } else {
                // With no closing marker yet, the whole line is kept and the block continues to
                // the next line.
                mathBlock.text.append('\n').append(line)
                b6.g_2.a(state.c)
            }
        }
        1 -> b6.g_2.a(state.c)
        else -> null
    }
}
