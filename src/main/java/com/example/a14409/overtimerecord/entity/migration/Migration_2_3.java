/*
 * Upgrades the Room database from schema version 2 to 3 by creating the PriceTypeBean table, whose
 * columns mirror the fields of GoodsPriceTypeBean, including its user, version and creation-time
 * columns.
 */
package com.example.a14409.overtimerecord.entity.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration_2_3 extends Migration {
    public Migration_2_3() {
        super(2, 3);
    }

    /**
     * IF NOT EXISTS keeps this step from failing when the table already exists; the four NOT NULL
     * integer columns have no default, so every insert must supply them.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        //这里进行了数据库升级脚本的编写
        database.execSQL("CREATE TABLE IF NOT EXISTS PriceTypeBean (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`date` TEXT DEFAULT '',  `category` TEXT DEFAULT '', `icon` TEXT DEFAULT '', `name` TEXT DEFAULT '', " +
                "`price` TEXT DEFAULT '',`iconIdNormal` INTEGER NOT NULL, `iconIdSelect` INTEGER  NOT NULL, `isSelect` INTEGER  NOT NULL, " +
                "`remark` TEXT DEFAULT '',  `PriceType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
    }
}
