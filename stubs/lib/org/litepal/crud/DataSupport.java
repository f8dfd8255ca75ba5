package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for LitePal's org.litepal.crud.DataSupport, which no registry serves: the base class of the
 * models and the calls the code makes (save, delete, where(...).find, findAll, findBySQL, deleteAll, updateAll). Each model
 * class is one SQLite table (its simple name lower-cased) with an "id" primary key and one column per
 * field (the field name lower-cased); String, numbers and booleans are stored as they are, other values
 * (the models' lists) as Gson JSON text, and all are read back into the fields.
 */
public class DataSupport {

    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> CREATED = new HashSet<>();
    private static SQLiteDatabase createdIn;

    /** Row id once saved or read; 0 before. */
    long baseObjId;

    /** Inserts the object, or replaces its row when it was saved or read before. */
    public synchronized boolean save() {
        ContentValues values = new ContentValues();
        if (baseObjId > 0) {
            values.put("id", baseObjId);
        }
        try {
            for (Field f : fields(getClass())) {
                put(values, f, f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        long id = LitePal.getDatabase().insertWithOnConflict(tableOf(getClass()), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /** Deletes the object's row, if it was saved or read. */
    public synchronized int delete() {
        int deleted = baseObjId > 0 ? LitePal.getDatabase().delete(tableOf(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)}) : 0;
        baseObjId = 0;
        return deleted;
    }

    /** conditions[0] is the where clause with ? placeholders, the rest its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** sql[0] is the statement, the rest its values. */
    public static Cursor findBySQL(String... sql) {
        return LitePal.getDatabase().rawQuery(sql[0], Arrays.copyOfRange(sql, 1, sql.length));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = tableOf(modelClass);
        if (conditions == null || conditions.length == 0) {
            return LitePal.getDatabase().delete(table, null, null);
        }
        return LitePal.getDatabase().delete(table, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** conditions[0] is the where clause with ? placeholders, the rest its values. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePal.getDatabase().update(tableOf(modelClass), values, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor c = LitePal.getDatabase().query(tableOf(modelClass), null, selection, args, null, null, "id")) {
            // The constructor with the fewest parameters, given default values (models such as
            // TimeZone have no no-argument one); the fields are then read from the row.
            Constructor<?> constructor = modelClass.getDeclaredConstructors()[0];
            for (Constructor<?> k : modelClass.getDeclaredConstructors()) {
                if (k.getParameterCount() < constructor.getParameterCount()) constructor = k;
            }
            constructor.setAccessible(true);
            Object[] defaults = new Object[constructor.getParameterCount()];
            for (int p = 0; p < defaults.length; p++) {
                Class<?> type = constructor.getParameterTypes()[p];
                defaults[p] = type.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
            }
            while (c.moveToNext()) {
                T model = modelClass.cast(constructor.newInstance(defaults));
                ((DataSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0 && !(c.isNull(i) && f.getType().isPrimitive())) {
                        f.set(model, read(c, i, f));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The table of a model class, created on first use. */
    public static synchronized String tableOf(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != createdIn) {
            CREATED.clear();
            createdIn = db;
        }
        if (CREATED.add(modelClass)) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table
                    + " (id integer primary key autoincrement");
            for (Field f : fields(modelClass)) {
                sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return table;
    }

    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        FIELDS.put(modelClass, fields);
        for (Class<?> k = modelClass; k != DataSupport.class && k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class || t == short.class || t == Short.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        return "text";
    }

    private static void put(ContentValues values, Field f, Object v) {
        String col = column(f);
        if (v == null) values.putNull(col);
        else if (v instanceof String) values.put(col, (String) v);
        else if (v instanceof Boolean) values.put(col, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) values.put(col, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(col, ((Number) v).longValue());
        else values.put(col, GSON.toJson(v, f.getGenericType()));
    }

    private static Object read(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (c.isNull(i)) return null;
        if (t == String.class) return c.getString(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }
}
