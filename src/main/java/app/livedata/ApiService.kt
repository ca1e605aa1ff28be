package app.livedata

/** An app-wide event holder: a new observer does not receive the value set before it. */
class ApiService<T> : NonStickyLiveData<T>()
