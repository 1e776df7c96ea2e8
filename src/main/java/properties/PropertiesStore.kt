package properties

/** The user properties store the conversation page is given (it reads none of them yet). */
interface PropertiesStore
