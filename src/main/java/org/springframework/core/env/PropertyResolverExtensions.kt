/*
 * Kotlin extensions on PropertyResolver; reified type parameters pass T's Class to the typed Java
 * overloads, so callers need not supply it.
 */
package org.springframework.core.env

fun PropertyResolver.get(key: String): String? {
    return getProperty(key)
}

inline fun <reified T : Any> PropertyResolver.getProperty(key: String): T? {
    return getProperty(key, T::class.java)
}

inline fun <reified T : Any> PropertyResolver.getRequiredProperty(key: String): T {
    return getRequiredProperty(key, T::class.java)
}
