/*
 * A MutableLiveData whose newly added observers skip the value it already holds and see only
 * values set afterward. After normal registration, reflection finds the observer's wrapper in
 * LiveData's private observer map. It then copies the LiveData version into the wrapper, so
 * dispatch treats the current value as already delivered.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class NonStickyLiveData<T> : MutableLiveData<T>() {

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This must run first, because the wrapper looked up below exists only after registration.
        super.observe(owner, observer)
        try {
            hook(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Aligns the new observer's last version with the LiveData version so it does not receive the current value
    private fun hook(observer: Observer<in T>) {
        val mObserversField = LiveData::class.java.getDeclaredField("mObservers")
        mObserversField.isAccessible = true
        val mObservers = mObserversField.get(this)
        val mObserversGet = mObservers!!.javaClass.getDeclaredMethod("get", Any::class.java)
        mObserversGet.isAccessible = true
        val observerWrapperEntry = mObserversGet.invoke(mObservers, observer)
        var observerWrapper: Any? = null
        // The private get returns a map entry, and the wrapper is that entry's value.
        if (observerWrapperEntry is MutableMap.MutableEntry<*, *>) {
            observerWrapper = observerWrapperEntry.value
        }
        if (observerWrapper == null) {
            throw NullPointerException("ObserverWrapper can not be null")
        }
        // The wrapper's runtime class is a subclass, and the version field is declared on its
        // parent class.
        val mLastVersionField =
            observerWrapper.javaClass.superclass!!.getDeclaredField("mLastVersion")
        mLastVersionField.isAccessible = true
        val mVersionField = LiveData::class.java.getDeclaredField("mVersion")
        mVersionField.isAccessible = true
        val liveDataVersion = mVersionField.get(this)
        mLastVersionField[observerWrapper] = liveDataVersion
        mObserversField.isAccessible = false
        mObserversGet.isAccessible = false
        mLastVersionField.isAccessible = false
        mVersionField.isAccessible = false
    }
}
