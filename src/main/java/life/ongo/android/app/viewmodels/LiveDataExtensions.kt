package life.ongo.android.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Values are exposed as read-only LiveData and written through this; it posts, so it may be called
 * from any thread. A LiveData that is not mutable is left unchanged.
 */
fun <T> LiveData<T>.postValueIfMutable(value: T) {
    (this as? MutableLiveData<T>)?.postValue(value)
}
