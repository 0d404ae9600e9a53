/*
 * Wraps a suspending API call so that callers get a sealed result instead of an exception. The
 * result is Success with the value, NetworkError, or GenericError with an optional HTTP code and
 * message. Callers branch on these three subtypes.
 */
package life.ongo.android.app.models.local.auth

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

sealed class OGResultWrapper<out T> {
    data class Success<out T>(val value: T): OGResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: Error? = null): OGResultWrapper<Nothing>()
    object NetworkError: OGResultWrapper<Nothing>()

    companion object {
        /**
         * Thin wrapper for API queries
         */
        suspend fun <T : Any> call(apiCall: suspend () -> T): OGResultWrapper<T> {
            // Runs the call on the IO dispatcher, so callers can suspend here from the main thread
            // while the request runs elsewhere.
            return withContext(Dispatchers.IO) {
                try {
                    Success(apiCall())
                } catch (throwable: Throwable) {
                    when (throwable) {
                        is IOException -> NetworkError
                        is HttpException -> {
                            val errorResponse = throwable.response()
                            // The message comes from the raw response. If response() is null, the
                            // Error is built with a null message.
                            GenericError(throwable.code(), error = Error(errorResponse?.raw()?.message))
                        }
                        else -> {
                            GenericError(error = null)
                        }
                    }
                }
            }

        }
    }
}
