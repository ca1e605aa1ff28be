package error

/** A failed SDK request: the server's code and message, or -1 and the transport error's message. */
class ApiError(val code: Int, override val message: String) : Exception(message)
