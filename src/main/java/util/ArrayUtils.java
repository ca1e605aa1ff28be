package util;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * The array, or an empty one for null (e.g. getEnumConstants() of a non-enum).
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] nonNull(T[] array) {
        return array != null ? array : (T[]) new Object[0];
    }
}
