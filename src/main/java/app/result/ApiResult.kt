package app.result

/** The outcome of a call to the service: ApiResultSuccess with its value, or ApiResultError. */
sealed class ApiResult<out T> {
  /** The failure's cause, or null on success. */
  fun errorOrNull(): Throwable? = (this as? ApiResultError)?.throwable

  /** The name some callers use for errorOrNull. */
  fun exception(): Throwable? = errorOrNull()

  /** The failure's cause, or null on success; the name some callers use for errorOrNull. */
  open val error: Throwable?
    get() = errorOrNull()

  /** The names the search repository and controller use for ApiResultSuccess and ApiResultError. */
  typealias Success<T> = ApiResultSuccess<T>
  typealias Error = ApiResultError
}

/** data, item and response are the names some callers use for value. */
data class ApiResultSuccess<out T>(val value: T) : ApiResult<T>() {
  val data: T
    get() = value

  val item: T
    get() = value

  val response: T
    get() = value
}

/** A failed call: a message, the cause, or both; error (on ApiResult) is the name some callers use for throwable. */
data class ApiResultError(val message: String?, val throwable: Throwable?) : ApiResult<Nothing>() {
  constructor(throwable: Throwable) : this(throwable.message, throwable)

  /** The cause; a failure given only a message gets an exception carrying that message. */
  override val error: Throwable
    get() = throwable ?: IllegalStateException(message)

  val cause: Throwable?
    get() = throwable
}
