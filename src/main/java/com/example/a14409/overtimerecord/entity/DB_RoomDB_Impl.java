/*
 * Room's concrete database for DB.RoomDB: it builds the open helper that creates, checks and
 * upgrades the schema, registers change tracking for the four tables and hands out one lazily made
 * DAO of each kind. A file without a schema gets createAllTables and then onCreate; a version-2
 * file gets the builder's migrations and then validateMigration, which compares every table with
 * the expected layout; every open ends in onOpen, which wires the invalidation tracker. The column
 * lists in createAllTables and validateMigration describe the same four tables and change
 * together.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao;
import com.example.a14409.overtimerecord.entity.dao.HourlyWorkDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao;
import com.example.a14409.overtimerecord.entity.dao.OvertimeDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.PriceTypeDao;
import com.example.a14409.overtimerecord.entity.dao.PriceTypeDao_Impl;
import com.example.a14409.overtimerecord.entity.dao.SalarySettingDao;
import com.example.a14409.overtimerecord.entity.dao.SalarySettingDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of DB.RoomDB, schema version 3; the table definitions here must match the
 * entity classes and Migration_2_3, or opening the database fails.
 */
@SuppressWarnings("unchecked")
public final class DB_RoomDB_Impl extends DB.RoomDB {
  /**
   * Each DAO field is volatile so that the unlocked read in its getter sees a fully built DAO made
   * by another thread; each stays null until first requested.
   */
  private volatile OvertimeDao _overtimeDao;

  private volatile HourlyWorkDao _workDao;

  private volatile PriceTypeDao _priceTypeDao;

  private volatile SalarySettingDao _salarySettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 3 is the version the helper passes to SQLite, which chooses create, open or
    // upgrade by comparing it with the file's stored version. The two strings passed after the
    // delegate are the identity hash, the same one createAllTables writes, and the legacy hash; on
    // open RoomOpenHelper accepts a stored hash equal to either one and throws otherwise.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the file has no schema yet, and IF NOT EXISTS keeps it harmless for a table
        // already present. OvertimeId lacks NOT NULL while HourlyWorkBean.id has it, and
        // validateMigration checks exactly that flag, so Migration_2_3 must build the tables the
        // same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Overtime` (`OvertimeId` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `multiple` TEXT, `time` TEXT, `classes` TEXT, `priceSubsidy` TEXT, `remake` TEXT, `type` TEXT, `vacation` TEXT, `hourMoney` INTEGER NOT NULL, `Overtime_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWorkBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `price` TEXT, `workTime` REAL NOT NULL, `remake` TEXT, `location` TEXT, `HourlyWork_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        // Text columns default to an empty string when an insert leaves them out;
        // validateMigration does not compare these defaults, because its column descriptions hold
        // only the name, type, not-null flag and primary-key position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PriceTypeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT DEFAULT '', `category` TEXT DEFAULT '', `icon` TEXT DEFAULT '', `name` TEXT DEFAULT '', `price` TEXT DEFAULT '', `iconIdNormal` INTEGER NOT NULL, `iconIdSelect` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `remark` TEXT DEFAULT '', `PriceType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SalarySetting` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT, `MonthBaseSalary` TEXT, `MonthAttendanceDay` TEXT, `WorkMultiple` TEXT, `WorkSalary` TEXT, `WeekMultiple` TEXT, `WeekSalary` TEXT, `HolidayMultiple` TEXT, `HolidaySalary` TEXT, `CustomOverSalary` TEXT, `CustomLeaveSalary` TEXT, `WorkHours` TEXT)");
        // room_master_table holds the identity hash checked on every open; the value written here
        // must be the same string passed as the identity hash to RoomOpenHelper, or the next open
        // of this file throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f41f28801cc40058acab7eb53113b01d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this when it recreates the schema instead of migrating; DB's
        // builder adds Migration_2_3 and no destructive fallback. It leaves room_master_table in
        // place, and createAllTables then overwrites its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `Overtime`");
        _db.execSQL("DROP TABLE IF EXISTS `HourlyWorkBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PriceTypeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SalarySetting`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called after createAllTables on a new file; mCallbacks is null when the builder added no
        // callback, as in DB.obRoom.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and initialises the tracker before any user callback runs, so a
        // callback can already query with change tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after Migration_2_3 on an upgraded file: each table's expected layout is built and
        // compared with what TableInfo.read finds, and the first mismatch throws, so opening stops
        // on a wrongly migrated schema. Each map's capacity equals its column count, 17 here, and
        // a new column belongs in createAllTables and here alike.
        final HashMap<String, TableInfo.Column> _columnsOvertime = new HashMap<String, TableInfo.Column>(17);
        // OvertimeId is the only column with primary-key position 1, and its not-null flag is
        // false, matching the CREATE statement that lacks NOT NULL.
        _columnsOvertime.put("OvertimeId", new TableInfo.Column("OvertimeId", "INTEGER", false, 1));
        _columnsOvertime.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsOvertime.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0));
        _columnsOvertime.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
        _columnsOvertime.put("multiple", new TableInfo.Column("multiple", "TEXT", false, 0));
        _columnsOvertime.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsOvertime.put("classes", new TableInfo.Column("classes", "TEXT", false, 0));
        _columnsOvertime.put("priceSubsidy", new TableInfo.Column("priceSubsidy", "TEXT", false, 0));
        _columnsOvertime.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        _columnsOvertime.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsOvertime.put("vacation", new TableInfo.Column("vacation", "TEXT", false, 0));
        _columnsOvertime.put("hourMoney", new TableInfo.Column("hourMoney", "INTEGER", true, 0));
        _columnsOvertime.put("Overtime_ID", new TableInfo.Column("Overtime_ID", "TEXT", false, 0));
        _columnsOvertime.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsOvertime.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsOvertime.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsOvertime.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final TableInfo _infoOvertime = new TableInfo("Overtime", _columnsOvertime, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read reports the file's real columns, so a column that Migration_2_3 adds with
        // a different type or null rule makes the comparison below fail.
        final TableInfo _existingOvertime = TableInfo.read(_db, "Overtime");
        if (! _infoOvertime.equals(_existingOvertime)) {
          throw new IllegalStateException("Migration didn't properly handle Overtime(com.example.a14409.overtimerecord.entity.original.Overtime).\n"
                  + " Expected:\n" + _infoOvertime + "\n"
                  + " Found:\n" + _existingOvertime);
        }
        final HashMap<String, TableInfo.Column> _columnsHourlyWorkBean = new HashMap<String, TableInfo.Column>(11);
        // Unlike OvertimeId, this key is declared not null, and the migrated table must match.
        _columnsHourlyWorkBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHourlyWorkBean.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        // workTime is the only REAL column in the four tables.
        _columnsHourlyWorkBean.put("workTime", new TableInfo.Column("workTime", "REAL", true, 0));
        _columnsHourlyWorkBean.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("HourlyWork_ID", new TableInfo.Column("HourlyWork_ID", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsHourlyWorkBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsHourlyWorkBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsHourlyWorkBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final TableInfo _infoHourlyWorkBean = new TableInfo("HourlyWorkBean", _columnsHourlyWorkBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHourlyWorkBean = TableInfo.read(_db, "HourlyWorkBean");
        if (! _infoHourlyWorkBean.equals(_existingHourlyWorkBean)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyWorkBean(com.example.a14409.overtimerecord.entity.original.HourlyWorkBean).\n"
                  + " Expected:\n" + _infoHourlyWorkBean + "\n"
                  + " Found:\n" + _existingHourlyWorkBean);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceTypeBean = new HashMap<String, TableInfo.Column>(15);
        // This key is nullable, like OvertimeId and unlike the HourlyWorkBean and SalarySetting
        // keys.
        _columnsPriceTypeBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPriceTypeBean.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsPriceTypeBean.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsPriceTypeBean.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsPriceTypeBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPriceTypeBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsPriceTypeBean.put("iconIdNormal", new TableInfo.Column("iconIdNormal", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("iconIdSelect", new TableInfo.Column("iconIdSelect", "INTEGER", true, 0));
        // The boolean isSelect is stored as INTEGER 0 or 1 and is marked not null.
        _columnsPriceTypeBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsPriceTypeBean.put("PriceType_ID", new TableInfo.Column("PriceType_ID", "TEXT", false, 0));
        _columnsPriceTypeBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsPriceTypeBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsPriceTypeBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final TableInfo _infoPriceTypeBean = new TableInfo("PriceTypeBean", _columnsPriceTypeBean, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPriceTypeBean = TableInfo.read(_db, "PriceTypeBean");
        if (! _infoPriceTypeBean.equals(_existingPriceTypeBean)) {
          throw new IllegalStateException("Migration didn't properly handle PriceTypeBean(com.example.a14409.overtimerecord.bean.PriceTypeBean).\n"
                  + " Expected:\n" + _infoPriceTypeBean + "\n"
                  + " Found:\n" + _existingPriceTypeBean);
        }
        // Every salary figure in this table is a TEXT column, so a migrated table must keep them
        // as TEXT for the affinity check to pass.
        final HashMap<String, TableInfo.Column> _columnsSalarySetting = new HashMap<String, TableInfo.Column>(16);
        _columnsSalarySetting.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsSalarySetting.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsSalarySetting.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsSalarySetting.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsSalarySetting.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        _columnsSalarySetting.put("MonthBaseSalary", new TableInfo.Column("MonthBaseSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("MonthAttendanceDay", new TableInfo.Column("MonthAttendanceDay", "TEXT", false, 0));
        _columnsSalarySetting.put("WorkMultiple", new TableInfo.Column("WorkMultiple", "TEXT", false, 0));
        _columnsSalarySetting.put("WorkSalary", new TableInfo.Column("WorkSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("WeekMultiple", new TableInfo.Column("WeekMultiple", "TEXT", false, 0));
        _columnsSalarySetting.put("WeekSalary", new TableInfo.Column("WeekSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("HolidayMultiple", new TableInfo.Column("HolidayMultiple", "TEXT", false, 0));
        _columnsSalarySetting.put("HolidaySalary", new TableInfo.Column("HolidaySalary", "TEXT", false, 0));
        _columnsSalarySetting.put("CustomOverSalary", new TableInfo.Column("CustomOverSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("CustomLeaveSalary", new TableInfo.Column("CustomLeaveSalary", "TEXT", false, 0));
        _columnsSalarySetting.put("WorkHours", new TableInfo.Column("WorkHours", "TEXT", false, 0));
        final TableInfo _infoSalarySetting = new TableInfo("SalarySetting", _columnsSalarySetting, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSalarySetting = TableInfo.read(_db, "SalarySetting");
        if (! _infoSalarySetting.equals(_existingSalarySetting)) {
          throw new IllegalStateException("Migration didn't properly handle SalarySetting(com.example.a14409.overtimerecord.entity.original.SalarySetting).\n"
                  + " Expected:\n" + _infoSalarySetting + "\n"
                  + " Found:\n" + _existingSalarySetting);
        }
      }
    }, "f41f28801cc40058acab7eb53113b01d", "154be05965b95f505378c4b644a1ff48");
    // The open helper takes the file name from the builder, "overtime.db" in DB, and uses the
    // RoomOpenHelper above as its callback, so every create, upgrade and open event goes through
    // the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; DB sets none, so Room's default framework
    // SQLite factory is used.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the four tables whose writes Room tracks, so observers of any of them are told after a
    // change; a table left off this list would change without notice.
    return new InvalidationTracker(this, "Overtime","HourlyWorkBean","PriceTypeBean","SalarySetting");
  }

  @Override
  public void clearAllTables() {
    // Would throw on the main thread, but DB's builder allows main-thread queries, which turns
    // this check off.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, on failure,
      // none is; with no foreign keys the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Overtime`");
      _db.execSQL("DELETE FROM `HourlyWorkBean`");
      _db.execSQL("DELETE FROM `PriceTypeBean`");
      _db.execSQL("DELETE FROM `SalarySetting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  OvertimeDao overtimeDao() {
    // Double-checked locking: the fast path returns the cached DAO without a lock, and the
    // synchronized block checks again, so two threads racing here still create only one
    // OvertimeDao_Impl per database instance.
    if (_overtimeDao != null) {
      return _overtimeDao;
    } else {
      synchronized(this) {
        if(_overtimeDao == null) {
          _overtimeDao = new OvertimeDao_Impl(this);
        }
        return _overtimeDao;
      }
    }
  }

  @Override
  HourlyWorkDao workDao() {
    // Same lazy pattern as overtimeDao(), for HourlyWorkDao_Impl.
    if (_workDao != null) {
      return _workDao;
    } else {
      synchronized(this) {
        if(_workDao == null) {
          _workDao = new HourlyWorkDao_Impl(this);
        }
        return _workDao;
      }
    }
  }

  @Override
  PriceTypeDao priceTypeDao() {
    // Same lazy pattern, for PriceTypeDao_Impl.
    if (_priceTypeDao != null) {
      return _priceTypeDao;
    } else {
      synchronized(this) {
        if(_priceTypeDao == null) {
          _priceTypeDao = new PriceTypeDao_Impl(this);
        }
        return _priceTypeDao;
      }
    }
  }

  @Override
  SalarySettingDao salarySettingDao() {
    // Same lazy pattern, for SalarySettingDao_Impl; when DB rebuilds a collected database, each
    // DAO is made anew for the new instance.
    if (_salarySettingDao != null) {
      return _salarySettingDao;
    } else {
      synchronized(this) {
        if(_salarySettingDao == null) {
          _salarySettingDao = new SalarySettingDao_Impl(this);
        }
        return _salarySettingDao;
      }
    }
  }
}
