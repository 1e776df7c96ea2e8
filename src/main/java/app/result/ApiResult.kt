package app.result

/** The outcome of a call to the service: ApiResultSuccess with its value, or ApiResultError. */
sealed class ApiResult<out T> {
  /** The failure's cause, or null on success. */
  fun errorOrNull(): Throwable? = (this as? ApiResultError)?.throwable
}

/** data is the name some callers use for value. */
data class ApiResultSuccess<out T>(val value: T) : ApiResult<T>() {
  val data: T
    get() = value
}

/** A failed call: a message, the cause, or both; error is the name some callers use for throwable. */
data class ApiResultError(val message: String?, val throwable: Throwable?) : ApiResult<Nothing>() {
  constructor(throwable: Throwable) : this(throwable.message, throwable)

  val error: Throwable?
    get() = throwable

  val cause: Throwable?
    get() = throwable
}
