// Stands in for coil's NullRequestDataException (the image loader, not served here).
package imagerequest

class MissingDataException : RuntimeException("The request's data is null.")
