/*
 * Returns its String argument unchanged as a (String) -> CharSequence function.
 */
package video.adapters

object IdentityStringFunction : (String) -> CharSequence {
    override fun invoke(value: String) = value
}
