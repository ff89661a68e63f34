/*
 * Room database implementation for the three goods tables. It creates, drops and verifies their
 * schema through a RoomOpenHelper, tracks them for invalidation, clears them on request, and hands
 * out one lazily built DAO of each kind. Room's builder calls createOpenHelper and
 * createInvalidationTracker while building the database. The open helper then runs createAllTables
 * on a new file, validateMigration after migrations, and onOpen each time the file is opened. The
 * DAO getters may be called from any thread, since each uses a volatile field and a lock on this.
 */
package com.example.a14409.overtimerecord.goods.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.a14409.overtimerecord.goods.model.dao.GoodsCategoryDao;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsCategoryDao_Impl;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsDao;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsDao_Impl;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsPriceTypeDao;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsPriceTypeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class GoodsDB_RoomDB_Impl extends GoodsDB.RoomDB {
  /**
   * Each DAO field is volatile so that a DAO published inside the lock is seen fully built by
   * threads that read it without locking.
   */
  private volatile GoodsDao _goodsDao;

  private volatile GoodsPriceTypeDao _goodsPriceTypeDao;

  private volatile GoodsCategoryDao _goodsCategoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 1 must match the @Database version. The first string after the delegate
    // is the identity hash, the same value createAllTables writes into room_master_table, and the
    // second is a legacy hash; on open, RoomOpenHelper compares the stored value with them and
    // refuses a file that matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a repeated call from failing on tables already present. Only
        // GoodsBean.id is declared NOT NULL, which is why its column entry in validateMigration
        // has notNull true while the other two ids have false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `price` TEXT, `count` INTEGER NOT NULL, `name` TEXT, `category` TEXT, `remake` TEXT, `location` TEXT, `Goods_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodsPriceTypeBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `category` TEXT, `icon` TEXT, `name` TEXT, `price` TEXT, `remark` TEXT, `iconIdNormal` INTEGER NOT NULL, `iconIdSelect` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `PriceType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodsCategoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `category` TEXT, `name` TEXT, `price` TEXT, `GoodsCategory_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row in room_master_table, so a
        // re-run overwrites it rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4f9d23b57a3ef574ea1dd58cb7affceb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `GoodsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `GoodsPriceTypeBean`");
        _db.execSQL("DROP TABLE IF EXISTS `GoodsCategoryBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards to the callbacks added on the builder; GoodsDB adds none, so mCallbacks may be
        // null or empty and the loop then does nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback that queries already sees an open, tracked connection.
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
        // Expected GoodsBean schema: each Column is name, SQL type, not-null flag and primary-key
        // position, with 1 marking id as the only key column; the map size 13 equals the column
        // count. No foreign keys or indices are declared, so both sets are empty.
        final HashMap<String, TableInfo.Column> _columnsGoodsBean = new HashMap<String, TableInfo.Column>(13);
        _columnsGoodsBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoodsBean.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsGoodsBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsGoodsBean.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsGoodsBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGoodsBean.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsGoodsBean.put("remake", new TableInfo.Column("remake", "TEXT", false, 0));
        _columnsGoodsBean.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsGoodsBean.put("Goods_ID", new TableInfo.Column("Goods_ID", "TEXT", false, 0));
        _columnsGoodsBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsGoodsBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsGoodsBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsGoodsBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsBean = new TableInfo("GoodsBean", _columnsGoodsBean, _foreignKeysGoodsBean, _indicesGoodsBean);
        // TableInfo.read reflects the table actually on disk. Any difference in a column's type,
        // nullability or key position, or an extra or missing column, fails the equality and
        // aborts opening with both layouts in the message.
        final TableInfo _existingGoodsBean = TableInfo.read(_db, "GoodsBean");
        if (! _infoGoodsBean.equals(_existingGoodsBean)) {
          throw new IllegalStateException("Migration didn't properly handle GoodsBean(com.example.a14409.overtimerecord.goods.model.bean.GoodsBean).\n"
                  + " Expected:\n" + _infoGoodsBean + "\n"
                  + " Found:\n" + _existingGoodsBean);
        }
        // Same check for GoodsPriceTypeBean, with 15 columns; its id is nullable, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGoodsPriceTypeBean = new HashMap<String, TableInfo.Column>(15);
        _columnsGoodsPriceTypeBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsGoodsPriceTypeBean.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("iconIdNormal", new TableInfo.Column("iconIdNormal", "INTEGER", true, 0));
        _columnsGoodsPriceTypeBean.put("iconIdSelect", new TableInfo.Column("iconIdSelect", "INTEGER", true, 0));
        _columnsGoodsPriceTypeBean.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0));
        _columnsGoodsPriceTypeBean.put("PriceType_ID", new TableInfo.Column("PriceType_ID", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsGoodsPriceTypeBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsGoodsPriceTypeBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsGoodsPriceTypeBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsPriceTypeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsPriceTypeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsPriceTypeBean = new TableInfo("GoodsPriceTypeBean", _columnsGoodsPriceTypeBean, _foreignKeysGoodsPriceTypeBean, _indicesGoodsPriceTypeBean);
        final TableInfo _existingGoodsPriceTypeBean = TableInfo.read(_db, "GoodsPriceTypeBean");
        if (! _infoGoodsPriceTypeBean.equals(_existingGoodsPriceTypeBean)) {
          throw new IllegalStateException("Migration didn't properly handle GoodsPriceTypeBean(com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean).\n"
                  + " Expected:\n" + _infoGoodsPriceTypeBean + "\n"
                  + " Found:\n" + _existingGoodsPriceTypeBean);
        }
        // GoodsCategoryBean has 9 columns and is checked last; a mismatch in an earlier table
        // throws before this one is read.
        final HashMap<String, TableInfo.Column> _columnsGoodsCategoryBean = new HashMap<String, TableInfo.Column>(9);
        _columnsGoodsCategoryBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsGoodsCategoryBean.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsGoodsCategoryBean.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGoodsCategoryBean.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsGoodsCategoryBean.put("GoodsCategory_ID", new TableInfo.Column("GoodsCategory_ID", "TEXT", false, 0));
        _columnsGoodsCategoryBean.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0));
        _columnsGoodsCategoryBean.put("LastVersion", new TableInfo.Column("LastVersion", "INTEGER", true, 0));
        _columnsGoodsCategoryBean.put("Version", new TableInfo.Column("Version", "INTEGER", true, 0));
        _columnsGoodsCategoryBean.put("CreateDT", new TableInfo.Column("CreateDT", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsCategoryBean = new TableInfo("GoodsCategoryBean", _columnsGoodsCategoryBean, _foreignKeysGoodsCategoryBean, _indicesGoodsCategoryBean);
        final TableInfo _existingGoodsCategoryBean = TableInfo.read(_db, "GoodsCategoryBean");
        if (! _infoGoodsCategoryBean.equals(_existingGoodsCategoryBean)) {
          throw new IllegalStateException("Migration didn't properly handle GoodsCategoryBean(com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean).\n"
                  + " Expected:\n" + _infoGoodsCategoryBean + "\n"
                  + " Found:\n" + _existingGoodsCategoryBean);
        }
      }
    }, "4f9d23b57a3ef574ea1dd58cb7affceb", "098b797d5dc007ee14707ae9501e1a7d");
    // The helper receives the database name set in GoodsDB and the callback above, and the factory
    // from the configuration decides the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to these three tables are reported to observers; a table left out of this list
    // would never notify them.
    return new InvalidationTracker(this, "GoodsBean","GoodsPriceTypeBean","GoodsCategoryBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which GoodsDB
    // does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so a failure part way leaves every table as it
      // was, because endTransaction rolls back when setTransactionSuccessful was not reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GoodsBean`");
      _db.execSQL("DELETE FROM `GoodsPriceTypeBean`");
      _db.execSQL("DELETE FROM `GoodsCategoryBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      // VACUUM runs only when no outer transaction is still open, since SQLite does not allow
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  GoodsDao goodsDao() {
    // Fast path without locking; the check inside the lock makes two threads that both saw null
    // end up with the same GoodsDao_Impl bound to this database.
    if (_goodsDao != null) {
      return _goodsDao;
    } else {
      synchronized(this) {
        if(_goodsDao == null) {
          _goodsDao = new GoodsDao_Impl(this);
        }
        return _goodsDao;
      }
    }
  }

  @Override
  GoodsPriceTypeDao goodsPriceTypeDao() {
    // Same lazy, locked creation as goodsDao, so each database instance has one GoodsPriceTypeDao.
    if (_goodsPriceTypeDao != null) {
      return _goodsPriceTypeDao;
    } else {
      synchronized(this) {
        if(_goodsPriceTypeDao == null) {
          _goodsPriceTypeDao = new GoodsPriceTypeDao_Impl(this);
        }
        return _goodsPriceTypeDao;
      }
    }
  }

  @Override
  GoodsCategoryDao goodsCategoryDao() {
    // Same pattern again; a new database that GoodsDB builds after its weak reference clears gets
    // its own fresh DAOs.
    if (_goodsCategoryDao != null) {
      return _goodsCategoryDao;
    } else {
      synchronized(this) {
        if(_goodsCategoryDao == null) {
          _goodsCategoryDao = new GoodsCategoryDao_Impl(this);
        }
        return _goodsCategoryDao;
      }
    }
  }
}
