package datetime

/** A date picked in the task form (a one-off or yearly schedule's date). */
typealias DateValue = kotlinx.datetime.LocalDate
