// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.internal.database.DatabaseConfig;
import com.reactiveandroid.internal.database.DatabaseHelper;
import com.reactiveandroid.internal.database.TableInfo;

import java.util.HashMap;
import java.util.Map;

public final class ReActiveAndroid {
    /**
     * One open helper per database class. Databases open on first use, not in init.
     */
    private static final Map<Class<?>, DatabaseHelper> databases = new HashMap<>();

    private ReActiveAndroid() {
    }

    public static synchronized void init(ReActiveConfig config) {
        for (DatabaseConfig databaseConfig : config.databaseConfigs) {
            databases.put(databaseConfig.getDatabaseClass(), new DatabaseHelper(config.context, databaseConfig));
        }
    }

    /**
     * The database that holds the table of modelClass, found from its @Table(database=...).
     */
    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        return databases.get(TableInfo.of(modelClass).getDatabaseClass()).getWritableDatabase();
    }
}
