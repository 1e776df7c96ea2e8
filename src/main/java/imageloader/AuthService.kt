package imageloader

/** The data type of an image that needs the user's headers: an https URL of the service. */
data class AuthService(val url: String)
