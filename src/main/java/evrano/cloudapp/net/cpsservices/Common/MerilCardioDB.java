/*
 * Declares the app's SQLite database for ReactiveAndroid at version 3, with the SQL that upgrades
 * an older copy one step at a time. Each Migration carries its start and end versions and runs its
 * statements on the open database.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.database.sqlite.SQLiteDatabase;

import com.reactiveandroid.annotation.Database;
import com.reactiveandroid.migration.Migration;

/**
 * The app's database. Version 2 added the scheme master and the scheme of each consumption entry,
 * version 3 the product cart's table.
 */
@Database(name = "MerilCardioDB.db", version = 3)
public class MerilCardioDB {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE TabSchemeMaster (Id INTEGER PRIMARY KEY AUTOINCREMENT, SchemeID INTEGER, SchemeName TEXT)");
            // SQLite's ALTER TABLE adds one column per statement, hence two; existing rows get
            // NULL in both new columns.
            db.execSQL("ALTER TABLE TabSaveConsumptionEntry ADD COLUMN SchemeID INTEGER");
            db.execSQL("ALTER TABLE TabSaveConsumptionEntry ADD COLUMN SchemeName TEXT");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SQLiteDatabase db) {
            // Every column except Id is TEXT, Amount and the sizes included, so values are stored
            // as the strings they are given.
            db.execSQL("CREATE TABLE TabProductData (Id INTEGER PRIMARY KEY AUTOINCREMENT, CallType TEXT, CallTypeName TEXT, ProductCategory TEXT, ProductCategoryName TEXT, Brand TEXT, BrandName TEXT, Model TEXT, ScreenSize TEXT, HDD TEXT, RAM TEXT, Amount TEXT, ProductCategoryIcon TEXT, CompanyId TEXT)");
        }
    };
}
