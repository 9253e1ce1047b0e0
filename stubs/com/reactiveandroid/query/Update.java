// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid.query;

import com.reactiveandroid.ReActiveAndroid;
import com.reactiveandroid.Model;
import com.reactiveandroid.internal.database.TableInfo;

public final class Update {
    private final Class<? extends Model> modelClass;
    private String set;
    private String where;

    private Update(Class<? extends Model> modelClass) {
        this.modelClass = modelClass;
    }

    public static Update table(Class<? extends Model> modelClass) {
        return new Update(modelClass);
    }

    /**
     * setClause is an SQL assignment list used as given, e.g. "isSync=1".
     */
    public Update set(String setClause) {
        set = setClause;
        return this;
    }

    /**
     * clause is an SQL condition used as given, e.g. "Id=5". Without where, every row is updated.
     */
    public Update where(String clause) {
        where = clause;
        return this;
    }

    public void execute() {
        ReActiveAndroid.getDatabase(modelClass).execSQL("UPDATE " + TableInfo.of(modelClass).getName() + " SET " + set
                + (where == null ? "" : " WHERE " + where));
    }
}
