package app.billing

import ai.x.grok.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chat3.getStringRes

/**
 * Lazy-list item content for one feature row. The index picks the text, and each instance is a
 * shared singleton for one row position.
 */
internal class FeatureListItem private constructor(val index: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing to recompose when the inputs are unchanged
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }

        // Map index to string resource ID
        val stringResId = when (index) {
            // Indexes 4 and 6 share the same string. Index 11 and any unlisted index fall to the
            // else branch.
            FEATURE_ITEM_0.index -> R.string.super_grok_4_feature_4
            FEATURE_ITEM_1.index -> R.string.super_grok_pro_feature_5
            FEATURE_ITEM_2.index -> R.string.super_grok_pro_feature_2
            FEATURE_ITEM_3.index -> R.string.super_grok_4_feature_2
            FEATURE_ITEM_4.index -> R.string.super_grok_4_feature_imagine
            FEATURE_ITEM_5.index -> R.string.super_grok_pro_feature_1
            FEATURE_ITEM_6.index -> R.string.super_grok_4_feature_imagine
            FEATURE_ITEM_7.index -> R.string.super_grok_pro_feature_4
            FEATURE_ITEM_8.index -> R.string.super_grok_pro_header
            FEATURE_ITEM_9.index -> R.string.super_grok_4_feature_1
            FEATURE_ITEM_10.index -> R.string.super_grok_4_feature_3
            else -> R.string.super_grok_pro_feature_3
        }
        
        // Check if this is the header item (index 8)
        if (index == FEATURE_ITEM_8.index) {
            // Only index 8 renders as a card with the header string. Every other index renders as
            // plain feature text.
            GrokUltraCard(getStringRes(p2, stringResId), null, p2, 0)
        } else {
            FeatureItemText(getStringRes(p2, stringResId), null, p2, 0)
        }
    }
    
    /**
     * Twelve fixed instances, indexes 0 to 11. The private constructor allows no others.
     */
    companion object {
        val FEATURE_ITEM_0 = FeatureListItem(0)
        val FEATURE_ITEM_1 = FeatureListItem(1)
        val FEATURE_ITEM_2 = FeatureListItem(2)
        val FEATURE_ITEM_3 = FeatureListItem(3)
        val FEATURE_ITEM_4 = FeatureListItem(4)
        val FEATURE_ITEM_5 = FeatureListItem(5)
        val FEATURE_ITEM_6 = FeatureListItem(6)
        val FEATURE_ITEM_7 = FeatureListItem(7)
        val FEATURE_ITEM_8 = FeatureListItem(8)
        val FEATURE_ITEM_9 = FeatureListItem(9)
        val FEATURE_ITEM_10 = FeatureListItem(10)
        val FEATURE_ITEM_11 = FeatureListItem(11)
    }
}
