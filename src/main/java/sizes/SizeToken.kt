package sizes

/** A size step of the rich-text theme tokens (its value in dp). */
class SizeToken(@JvmField val value: Int)
