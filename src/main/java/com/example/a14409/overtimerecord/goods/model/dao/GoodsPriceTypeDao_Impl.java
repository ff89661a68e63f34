/*
 * Builds its insert, delete and update adapters from static factories that splice a table name
 * into the SQL, so one set of binding rules serves any table with these fifteen columns. bindAll
 * fills indices 1 to 15 in column order for both insert and update, and the update binds the id
 * again at 16 for its WHERE. select binds the month string and maps every row through fromCursor
 * onto a fresh bean. Each write runs in its own transaction.
 */
package com.example.a14409.overtimerecord.goods.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for GoodsPriceTypeBean. The adapters and the cursor mapping are public, because
 * the main database keeps the same item (PriceTypeBean) in its own table and PriceTypeDao_Impl uses them.
 */
@SuppressWarnings("unchecked")
public final class GoodsPriceTypeDao_Impl implements GoodsPriceTypeDao {
  /**
   * The fourteen SET pairs after id, in the order of bindAll's indices 2 to 15; a column added
   * here needs a bind at the matching index.
   */
  private static final String COLUMNS = "`date` = ?,`category` = ?,`icon` = ?,`name` = ?,`price` = ?,`remark` = ?,`iconIdNormal` = ?,`iconIdSelect` = ?,`isSelect` = ?,`PriceType_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ?";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGoodsPriceTypeBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoodsPriceTypeBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoodsPriceTypeBean;

  public GoodsPriceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The same factories PriceTypeDao_Impl uses, here given this class's own table.
    this.__insertionAdapterOfGoodsPriceTypeBean = insertionAdapter(__db, "GoodsPriceTypeBean");
    this.__deletionAdapterOfGoodsPriceTypeBean = deletionAdapter(__db, "GoodsPriceTypeBean");
    this.__updateAdapterOfGoodsPriceTypeBean = updateAdapter(__db, "GoodsPriceTypeBean");
  }

  /**
   * Each call returns a new adapter on the given database; the table name is captured and spliced
   * between backticks in createQuery.
   */
  public static EntityInsertionAdapter<GoodsPriceTypeBean> insertionAdapter(RoomDatabase __db, final String table) {
    return new EntityInsertionAdapter<GoodsPriceTypeBean>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, so SQLite assigns a new rowid; a given id is kept.
        return "INSERT OR ABORT INTO `" + table + "`(`id`,`date`,`category`,`icon`,`name`,`price`,`remark`,`iconIdNormal`,`iconIdSelect`,`isSelect`,`PriceType_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsPriceTypeBean value) {
        bindAll(stmt, value);
      }
    };
  }

  /**
   * Deletes by id alone; a null id binds NULL, and id = NULL matches no row.
   */
  public static EntityDeletionOrUpdateAdapter<GoodsPriceTypeBean> deletionAdapter(RoomDatabase __db, final String table) {
    return new EntityDeletionOrUpdateAdapter<GoodsPriceTypeBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `" + table + "` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsPriceTypeBean value) {
        bindId(stmt, 1, value);
      }
    };
  }

  public static EntityDeletionOrUpdateAdapter<GoodsPriceTypeBean> updateAdapter(RoomDatabase __db, final String table) {
    return new EntityDeletionOrUpdateAdapter<GoodsPriceTypeBean>(__db) {
      @Override
      public String createQuery() {
        // Example: for PriceTypeBean this gives UPDATE OR ABORT `PriceTypeBean` SET `id` = ?, then
        // the COLUMNS pairs, then WHERE `id` = ?, sixteen placeholders in all.
        return "UPDATE OR ABORT `" + table + "` SET `id` = ?," + COLUMNS + " WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsPriceTypeBean value) {
        bindAll(stmt, value);
        // Index 16 is the WHERE id, so the row is found by the bean's id and id is rewritten to
        // that same value.
        bindId(stmt, 16, value);
      }
    };
  }

  /**
   * Checked before bindLong because unboxing a null Long would throw.
   */
  private static void bindId(SupportSQLiteStatement stmt, int index, GoodsPriceTypeBean value) {
    if (value.getId() == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.getId());
    }
  }

  /**
   * Routes null to bindNull, so bindString only ever receives a value.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindAll(SupportSQLiteStatement stmt, GoodsPriceTypeBean value) {
    bindId(stmt, 1, value);
    bindText(stmt, 2, value.getDate());
    bindText(stmt, 3, value.getCategory());
    bindText(stmt, 4, value.getIcon());
    bindText(stmt, 5, value.getName());
    bindText(stmt, 6, value.getPrice());
    bindText(stmt, 7, value.getRemark());
    // Icon ids are ints, bound as numbers and 0 when unset.
    stmt.bindLong(8, value.getIconIdNormal());
    stmt.bindLong(9, value.getIconIdSelect());
    // Stored as 1 or 0; fromCursor reads any nonzero integer back as true.
    stmt.bindLong(10, value.isSelect() ? 1 : 0);
    bindText(stmt, 11, value.getPriceType_ID());
    bindText(stmt, 12, value.getUserId());
    stmt.bindLong(13, value.getLastVersion());
    stmt.bindLong(14, value.getVersion());
    bindText(stmt, 15, value.getCreateDT());
  }

  @Override
  public long insert(final GoodsPriceTypeBean bean) {
    __db.beginTransaction();
    try {
      // The rowid SQLite reports for the new row.
      long _result = __insertionAdapterOfGoodsPriceTypeBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final GoodsPriceTypeBean bean) {
    __db.beginTransaction();
    try {
      // handle's affected-row count is discarded, so deleting a missing row passes silently.
      __deletionAdapterOfGoodsPriceTypeBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(final GoodsPriceTypeBean bean) {
    __db.beginTransaction();
    try {
      // 0 when no row has the bean's id, which covers a null id.
      int _total = __updateAdapterOfGoodsPriceTypeBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GoodsPriceTypeBean> select(final String date) {
    final String _sql = "SELECT * FROM GoodsPriceTypeBean WHERE date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null date binds NULL, and date=NULL is never true, so the list comes back empty.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount presizes the list to the number of rows.
      final List<GoodsPriceTypeBean> _result = new ArrayList<GoodsPriceTypeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsPriceTypeBean _item = new GoodsPriceTypeBean();
        // fromCursor fills the bean made just above rather than creating one.
        fromCursor(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are looked up by name; one absent from the cursor leaves the field as it was.
   */
  public static void fromCursor(Cursor _cursor, GoodsPriceTypeBean _result) {
    // Fills a bean the caller supplies, which lets PriceTypeDao_Impl pass in the PriceTypeBean it
    // created.
    int _index;
    if ((_index = _cursor.getColumnIndex("id")) != -1) {
      // isNull is tested first because getLong reads NULL as 0; the Long field keeps it null.
      _result.setId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
    }
    if ((_index = _cursor.getColumnIndex("date")) != -1) {
      _result.setDate(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("category")) != -1) {
      _result.setCategory(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("icon")) != -1) {
      _result.setIcon(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("name")) != -1) {
      _result.setName(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("price")) != -1) {
      // price is text and stays text; nothing here parses it.
      _result.setPrice(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("remark")) != -1) {
      _result.setRemark(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("iconIdNormal")) != -1) {
      _result.setIconIdNormal(_cursor.getInt(_index));
    }
    if ((_index = _cursor.getColumnIndex("iconIdSelect")) != -1) {
      _result.setIconIdSelect(_cursor.getInt(_index));
    }
    if ((_index = _cursor.getColumnIndex("isSelect")) != -1) {
      _result.setSelect(_cursor.getInt(_index) != 0);
    }
    if ((_index = _cursor.getColumnIndex("PriceType_ID")) != -1) {
      _result.setPriceType_ID(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("UserId")) != -1) {
      _result.setUserId(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("LastVersion")) != -1) {
      _result.setLastVersion(_cursor.getInt(_index));
    }
    if ((_index = _cursor.getColumnIndex("Version")) != -1) {
      _result.setVersion(_cursor.getInt(_index));
    }
    if ((_index = _cursor.getColumnIndex("CreateDT")) != -1) {
      _result.setCreateDT(_cursor.getString(_index));
    }
  }
}
