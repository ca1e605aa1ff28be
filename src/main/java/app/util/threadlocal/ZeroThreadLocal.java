/*
 * A thread-local whose value starts as Integer 0 in each thread.
 */
package app.util.threadlocal;

public final class ZeroThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Integer.valueOf(0);
    }
}
