// Stand-in for ObjectBox (Arm only): the conditions the app uses, all joined by AND, matched in Java.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<BiPredicate<Long, Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map.Entry<Long, Map<Integer, Object>>> order;

    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add((id, row) -> {
            Object v = Box.valueOf(property, id, row);
            return v != null && (order == StringOrder.CASE_SENSITIVE ? v.equals(value) : ((String) v).equalsIgnoreCase(value));
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add((id, row) -> asLong(Box.valueOf(property, id, row)) == value);
        return this;
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        conditions.add((id, row) -> {
            Object v = Box.valueOf(property, id, row);
            if (v == null) return false;
            for (int value : values) if (asLong(v) == value) return true;
            return false;
        });
        return this;
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        conditions.add((id, row) -> {
            Object v = Box.valueOf(property, id, row);
            return v != null && asLong(v) >= value1 && asLong(v) <= value2;
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<Map.Entry<Long, Map<Integer, Object>>> c = Comparator.comparing(
                e -> (Comparable) Box.valueOf(property, e.getKey(), e.getValue()),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        // A later order call replaces the earlier one here instead of adding a secondary order as
        // in ObjectBox. CASE_SENSITIVE is ignored, so strings always sort case-sensitively, while
        // ObjectBox sorts them case-insensitively unless that flag is set.
        order = (flags & DESCENDING) != 0 ? c.reversed() : c;
        return this;
    }

    private static long asLong(Object v) {
        return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).longValue();
    }
}
