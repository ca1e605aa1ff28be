package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

abstract class NonStickyLiveData<T> : MutableLiveData<T>() {

    /**
     * The observer wrapper exists only after super.observe, so the version sync must follow it.
     * Any reflection failure is printed and leaves this observer sticky.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        try {
            hook(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Aligns the new observer's last version with the LiveData version so it does not receive the current value
    private fun hook(observer: Observer<in T>) {
        val mLastVersionField = LiveData::class.java.getDeclaredField("mObservers")
        mLastVersionField.isAccessible = true
        val mLastVersion = mLastVersionField.get(this)
        // The map's get returns the map entry for the observer, so the wrapper is taken from its
        // value.
        val mObserver = mLastVersion!!.javaClass.getDeclaredMethod("get", Any::class.java)
        mObserver.isAccessible = true
        val observerWrapperEntry = mObserver.invoke(mLastVersion, observer)
        var observerWrapper: Any? = null
        if (observerWrapperEntry is MutableMap.MutableEntry<*, *>) {
            observerWrapper = observerWrapperEntry.value
        }
        if (observerWrapper == null) {
            throw NullPointerException("ObserverWrapper can not be null")
        }
        // mLastVersion is declared on the wrapper's superclass, not on the wrapper class itself.
        val mLastVersionLiveData =
            observerWrapper.javaClass.superclass!!.getDeclaredField("mLastVersion")
        mLastVersionLiveData.isAccessible = true
        val mVersionField = LiveData::class.java.getDeclaredField("mVersion")
        mVersionField.isAccessible = true
        val liveDataVersion = mVersionField.get(this)
        // With equal versions the current value is not dispatched. The next setValue raises
        // mVersion and is delivered.
        mLastVersionLiveData[observerWrapper] = liveDataVersion
        mLastVersionField.isAccessible = false
        mObserver.isAccessible = false
        mLastVersionLiveData.isAccessible = false
        mVersionField.isAccessible = false
    }
}
