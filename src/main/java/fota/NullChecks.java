package fota;

public abstract class NullChecks {

    // Throws ClassCastException for any non-null value.
    public static void requireNull(Object t) {
        if(t != null) {
            throw new ClassCastException();
        }
    }
}
