/*
 * Base for named color spaces: construction rejects an empty name or an id outside -1..63, and
 * subclasses supply component ranges and conversions to and from XYZ.
 */
package color

import hashing.HashUtils

abstract class ColorSpace(val id: Int, val model: Long, val name: String) {
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain " +
                    "at least 1 character"
        }
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    open fun isWideGamut(): Boolean = false

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toXyz(v0: Float, v1: Float, v2: Float): Long

    abstract fun fromXyz(x: Float, y: Float, z: Float): Float

    abstract fun convert(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace): Long

    /**
     * Equal only for the same class with the same id and name and a model ColorModels.isSame
     * accepts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ColorSpace

        if (id != other.id) return false
        if (name != other.name) return false
        return ColorModels.isSame(model, other.model)
    }

    /**
     * Mixes the name hash times 31 with model through HashUtils.combine and adds id, drawing on
     * the fields equals compares.
     */
    override fun hashCode(): Int {
        val result = name.hashCode() * 31
        val seed = ColorModels.hashSeed
        return HashUtils.combine(model, result, 31) + id
    }

    final override fun toString(): String = "$name (id=$id, model=${ColorModels.describe(model)})"
}
