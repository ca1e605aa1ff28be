// Stand-in for ObjectBox (Arm only): puts go through the generated cursor; reads rebuild entities from the stored values.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final Class<T> entityClass;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    public EntityInfo<T> getEntityInfo() {
        return store.getEntityInfo(entityClass);
    }

    public long put(T entity) {
        EntityInfo<T> info = getEntityInfo();
        long handle = store.openCursor(entityClass);
        long id;
        // No write transaction is begun or committed here: the cursor stores the row at once,
        // whereas in ObjectBox an uncommitted write is dropped and stays invisible to readers.
        try (Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store, handle, 0), handle, store)) {
            id = cursor.put(entity);
        }
        // Listeners run synchronously on the putting thread as soon as the row is stored, once per
        // put; ObjectBox sends observer updates only after the commit, on its own threads.
        store.changed(entityClass);
        return id;
    }

    public T get(long id) {
        Map<Integer, Object> values;
        synchronized (store.table(entityClass)) {
            values = store.table(entityClass).rows.get(id);
        }
        return values == null ? null : build(id, values);
    }

    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : store.table(entityClass).snapshot()) {
            all.add(build(row.getKey(), row.getValue()));
        }
        return all;
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, getEntityInfo().getDbName());
    }

    /** Value of a property in a stored row (the id property is the row's key). */
    public static Object valueOf(Property<?> property, long id, Map<Integer, Object> values) {
        return property.isId ? (Object) id : values.get(property.id);
    }

    /** Like the native library: the all-properties constructor (in property order), else the no-arg one and fields. */
    private T build(long id, Map<Integer, Object> values) {
        Property<T>[] props = getEntityInfo().getAllProperties();
        try {
            for (Constructor<?> c : entityClass.getDeclaredConstructors()) {
                Class<?>[] types = c.getParameterTypes();
                if (types.length != props.length || !matches(types, props)) continue;
                Object[] args = new Object[props.length];
                for (int i = 0; i < props.length; i++) args[i] = convert(valueOf(props[i], id, values), types[i]);
                c.setAccessible(true);
                return entityClass.cast(c.newInstance(args));
            }
            Constructor<T> c = entityClass.getDeclaredConstructor();
            c.setAccessible(true);
            T entity = c.newInstance();
            for (Property<T> p : props) {
                Field f = entityClass.getDeclaredField(p.name);
                f.setAccessible(true);
                f.set(entity, convert(valueOf(p, id, values), f.getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + entityClass.getName(), e);
        }
    }

    private static boolean matches(Class<?>[] types, Property<?>[] props) {
        for (int i = 0; i < types.length; i++) {
            if (box(types[i]) != box(props[i].type)) return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (t == long.class) return Long.class;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        return t;
    }

    private static Object convert(Object v, Class<?> type) {
        Class<?> t = box(type);
        if (v == null) {
            if (!type.isPrimitive()) return null;
            v = 0;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == Long.class) return n.longValue();
            if (t == Integer.class) return n.intValue();
            if (t == Boolean.class) return n.intValue() != 0;
            if (t == Short.class) return n.shortValue();
            if (t == Byte.class) return n.byteValue();
            if (t == Float.class) return n.floatValue();
            if (t == Double.class) return n.doubleValue();
        }
        return v;
    }
}
