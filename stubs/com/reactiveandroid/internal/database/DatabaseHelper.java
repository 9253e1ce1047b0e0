// Local stand-in for ReActiveAndroid, not the library itself: models kept in SQLite tables.
package com.reactiveandroid.internal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.reactiveandroid.Model;
import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.migration.Migration;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final DatabaseConfig databaseConfig;

    public DatabaseHelper(Context context, DatabaseConfig databaseConfig) {
        super(context, databaseConfig.databaseClass.getAnnotation(Database.class).name(), null,
                databaseConfig.databaseClass.getAnnotation(Database.class).version());
        this.databaseConfig = databaseConfig;
    }

    /**
     * A new database gets every registered table at the current version; migrations do not run.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<? extends Model> modelClass : databaseConfig.modelClasses) {
            db.execSQL(TableInfo.of(modelClass).getCreateSql());
        }
    }

    /**
     * Runs the chain of migrations from oldVersion up to newVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int version = oldVersion;
        while (version < newVersion) {
            Migration next = null;
            for (Migration migration : databaseConfig.migrations) {
                if (migration.startVersion == version) {
                    next = migration;
                }
            }
            if (next == null) {
                throw new IllegalStateException("No migration from version " + version + " of " + getDatabaseName());
            }
            next.migrate(db);
            version = next.endVersion;
        }
    }
}
