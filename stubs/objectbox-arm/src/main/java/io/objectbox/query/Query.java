// Stand-in for ObjectBox (Arm only): runs the builder's conditions over the stored rows; subscribers hear of every put.
package io.objectbox.query;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;

import io.objectbox.Box;
import io.objectbox.InternalQueryAccess;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.SubscriptionBuilder;

public class Query<T> implements Closeable {
    private final Box<T> box;
    private final List<BiPredicate<Long, Map<Integer, Object>>> conditions;
    private final java.util.Comparator<Map.Entry<Long, Map<Integer, Object>>> order;
    private final Map<DataObserver<List<T>>, Runnable> subscribed = new ConcurrentHashMap<>();

    Query(Box<T> box, List<BiPredicate<Long, Map<Integer, Object>>> conditions,
          java.util.Comparator<Map.Entry<Long, Map<Integer, Object>>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    public List<T> find() {
        List<Map.Entry<Long, Map<Integer, Object>>> rows = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : InternalQueryAccess.rows(box)) {
            boolean all = true;
            for (BiPredicate<Long, Map<Integer, Object>> c : conditions) all &= c.test(row.getKey(), row.getValue());
            if (all) rows.add(row);
        }
        if (order != null) rows.sort(order);
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows) result.add(box.get(row.getKey()));
        return result;
    }

    public T findFirst() {
        List<T> all = find();
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Loads every matching entity now, whereas ObjectBox's lazy list loads each entity on first
     * access and then caches it.
     */
    public LazyList<T> findLazyCached() {
        return new LazyList<>(find());
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(new DataPublisher<List<T>>() {
            @Override
            public void subscribe(DataObserver<List<T>> observer, Object param) {
                // Runs find() synchronously on the thread that put, once for every put of this
                // entity; ObjectBox delivers query updates on its own background threads.
                Runnable r = () -> observer.onData(find());
                subscribed.put(observer, r);
                InternalQueryAccess.listen(box, r);
            }

            @Override
            public void publishSingle(DataObserver<List<T>> observer, Object param) {
                observer.onData(find());
            }

            @Override
            public void unsubscribe(DataObserver<List<T>> observer, Object param) {
                Runnable r = subscribed.remove(observer);
                if (r != null) InternalQueryAccess.unlisten(box, r);
            }
        }, null);
    }

    @Override
    public synchronized void close() {
        for (Runnable r : subscribed.values()) InternalQueryAccess.unlisten(box, r);
        subscribed.clear();
    }
}
