// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid.query;

import android.database.Cursor;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.Model;
import com.reactiveandroid.internal.database.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class Select {

    private Select() {
    }

    public static <T extends Model> From<T> from(Class<T> modelClass) {
        return new From<>(modelClass);
    }

    public static final class From<T extends Model> {
        private final Class<T> modelClass;
        private String where;

        private From(Class<T> modelClass) {
            this.modelClass = modelClass;
        }

        /**
         * clause is an SQL condition used as given, e.g. "isSync=0".
         */
        public From<T> where(String clause) {
            where = clause;
            return this;
        }

        /**
         * Every matching row, in table order; an ArrayList.
         */
        public List<T> fetch() {
            TableInfo tableInfo = TableInfo.of(modelClass);
            List<T> models = new ArrayList<>();
            Cursor cursor = ReActiveAndroid.getDatabase(modelClass).query(tableInfo.getName(), null, where, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    models.add(modelClass.cast(tableInfo.fromCursor(cursor)));
                }
            } finally {
                cursor.close();
            }
            return models;
        }
    }
}
