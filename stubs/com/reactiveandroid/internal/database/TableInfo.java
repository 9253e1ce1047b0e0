// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid.internal.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.reactiveandroid.annotation.Column;
import com.reactiveandroid.annotation.PrimaryKey;
import com.reactiveandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The table of one model class, read by reflection from its @Table, @PrimaryKey and @Column
 * fields (public or private).
 */
public class TableInfo {
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private final Class<?> modelClass;
    private final Table table;
    private Field idField;
    private String idName;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<?> modelClass) {
        this.modelClass = modelClass;
        table = modelClass.getAnnotation(Table.class);
        for (Field field : modelClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                idField = field;
                idName = field.getAnnotation(PrimaryKey.class).name();
            } else if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                String name = field.getAnnotation(Column.class).name();
                columns.put(name.isEmpty() ? field.getName() : name, field);
            }
        }
    }

    public static synchronized TableInfo of(Class<?> modelClass) {
        TableInfo tableInfo = tables.get(modelClass);
        if (tableInfo == null) {
            tableInfo = new TableInfo(modelClass);
            tables.put(modelClass, tableInfo);
        }
        return tableInfo;
    }

    public String getName() {
        return table.name();
    }

    public Class<?> getDatabaseClass() {
        return table.database();
    }

    public String getIdName() {
        return idName;
    }

    public String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + getName() + " (" + idName + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            sql.append(", ").append(column.getKey()).append(" ").append(sqlType(column.getValue().getType()));
        }
        return sql.append(")").toString();
    }

    public Long getId(Object model) {
        return (Long) get(idField, model);
    }

    public void setId(Object model, long id) {
        set(idField, model, id);
    }

    /**
     * Every column, and the Id when it is set.
     */
    public ContentValues toContentValues(Object model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            put(values, column.getKey(), get(column.getValue(), model));
        }
        Long id = getId(model);
        if (id != null) {
            values.put(idName, id);
        }
        return values;
    }

    /**
     * The model of the cursor's current row. A NULL leaves a primitive field at its default.
     */
    public Object fromCursor(Cursor cursor) {
        Object model;
        try {
            model = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        set(idField, model, cursor.getLong(cursor.getColumnIndexOrThrow(idName)));
        for (Map.Entry<String, Field> column : columns.entrySet()) {
            Field field = column.getValue();
            Object value = read(cursor, cursor.getColumnIndexOrThrow(column.getKey()), field.getType());
            if (value != null || !field.getType().isPrimitive()) {
                set(field, model, value);
            }
        }
        return model;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Double) {
            values.put(name, (Double) value);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else {
            values.put(name, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        return cursor.getString(index);
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
