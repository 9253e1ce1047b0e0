// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.database.TableInfo;

import java.util.List;

/**
 * Base of every table class. A subclass maps its @PrimaryKey Long field and its @Column fields.
 */
public abstract class Model {

    /**
     * Inserts the row, or replaces the row with the same Id when the Id is set. The Id field then
     * holds the row's Id.
     */
    public void save() {
        TableInfo tableInfo = TableInfo.of(getClass());
        long id = ReActiveAndroid.getDatabase(getClass()).insertWithOnConflict(tableInfo.getName(), null,
                tableInfo.toContentValues(this), SQLiteDatabase.CONFLICT_REPLACE);
        tableInfo.setId(this, id);
    }

    public void delete() {
        TableInfo tableInfo = TableInfo.of(getClass());
        ReActiveAndroid.getDatabase(getClass()).delete(tableInfo.getName(), tableInfo.getIdName() + "=?",
                new String[]{String.valueOf(tableInfo.getId(this))});
    }

    /**
     * Saves every model in one transaction.
     */
    public static <T extends Model> void saveAll(Class<T> modelClass, List<T> models) {
        SQLiteDatabase db = ReActiveAndroid.getDatabase(modelClass);
        db.beginTransaction();
        try {
            for (T model : models) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
