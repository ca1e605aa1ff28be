package util;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * The array, or an empty one of the caller's element type for null (e.g. getEnumConstants() of a
     * non-enum).
     */
    @SafeVarargs
    public static <T> T[] nonNull(T[] array, T... empty) {
        return array != null ? array : empty;
    }
}
