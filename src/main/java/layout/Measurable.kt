package layout

/** A child that can be measured. */
interface Measurable
