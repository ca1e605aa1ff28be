package queue;

import java.util.ArrayList;

/**
 * A list that refuses to grow past its capacity: add throws IllegalStateException when full.
 */
public class BoundedQueue extends ArrayList<Object> {
    private final int capacity;

    public BoundedQueue(int capacity) {
        super();
        this.capacity = capacity;
    }

    @Override
    public boolean add(Object o) {
        if (size() >= capacity) throw new IllegalStateException("queue full: " + capacity);
        return super.add(o);
    }
}
