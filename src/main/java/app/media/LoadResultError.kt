/*
 * Represents a failed load by carrying the Throwable that caused it, as a LoadResult subtype.
 */
package app.media

public class LoadResultError(
    public val throwable: Throwable,
) : LoadResult() {
    /**
     * Equality and hashCode both rest only on throwable, so errors holding equal throwables
     * compare equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadResultError) return false
        if (throwable != other.throwable) return false
        return true
    }

    public override fun hashCode(): Int {
        return throwable.hashCode()
    }

    public override fun toString(): String =
        "LoadResult.Error(\n                    |   throwable: $throwable\n                    |) ".trimMargin()
}
