// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid.query;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.Model;
import com.reactiveandroid.internal.database.TableInfo;

public final class Delete {

    private Delete() {
    }

    public static From from(Class<? extends Model> modelClass) {
        return new From(modelClass);
    }

    public static final class From {
        private final Class<? extends Model> modelClass;
        private String where;

        private From(Class<? extends Model> modelClass) {
            this.modelClass = modelClass;
        }

        /**
         * clause is an SQL condition used as given, e.g. "Id=5".
         */
        public From where(String clause) {
            where = clause;
            return this;
        }

        /**
         * Without where, deletes every row.
         */
        public void execute() {
            ReActiveAndroid.getDatabase(modelClass).delete(TableInfo.of(modelClass).getName(), where, null);
        }
    }
}
