// Stand-in for ObjectBox (Arm only): the result list of Query.findLazyCached, filled at once.
package io.objectbox.query;

import java.util.AbstractList;
import java.util.List;

public class LazyList<E> extends AbstractList<E> {
    private final List<E> items;

    LazyList(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }
}
