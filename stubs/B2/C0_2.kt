// Stands in for Compose foundation's internal KeyCommand (the text field's key commands); only COPY is read.
package B2

enum class C0_2 { COPY, PASTE, CUT }
