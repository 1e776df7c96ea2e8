package stepmappers

import pellevo.ResponseStep

/** The steps of a response that used a tool, in order: those that carry tool usage cards. */
fun toToolSteps(steps: List<ResponseStep>): List<ResponseStep> = steps.filter { it.tool_usage_card_ids.isNotEmpty() }
