/*
 * Implements GoodsDao with three adapters built in the constructor; insert and update share
 * bindAll, which fills the thirteen columns in declaration order, while delete binds only the id.
 * The price crosses a BigDecimalConverter both ways: toText on write and toDecimal on read. Each
 * read binds its arguments, then calls query, which turns every cursor row into a GoodsBean
 * through goodsBeanFromCursor.
 */
package com.example.a14409.overtimerecord.goods.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for GoodsBean; every write runs in its own transaction, and every read
 * releases its cursor and statement in finally.
 */
@SuppressWarnings("unchecked")
public final class GoodsDao_Impl implements GoodsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGoodsBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoodsBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoodsBean;

  /**
   * Held per DAO and shared by the write and read paths for price.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  public GoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsBean = new EntityInsertionAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `GoodsBean`(`id`,`time`,`price`,`count`,`name`,`category`,`remake`,`location`,`Goods_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        // bindAll puts the id at index 1, the nullif slot: id 0 is inserted as NULL, while id 7 is
        // inserted as 7.
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfGoodsBean = new EntityDeletionOrUpdateAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoodsBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        // Deletes by id alone; since the insert turns id 0 into NULL, a bean with id 0 matches no
        // row written by this class.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGoodsBean = new EntityDeletionOrUpdateAdapter<GoodsBean>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites id too, but with the same value the WHERE uses, so the row keeps its id.
        return "UPDATE OR ABORT `GoodsBean` SET `id` = ?,`time` = ?,`price` = ?,`count` = ?,`name` = ?,`category` = ?,`remake` = ?,`location` = ?,`Goods_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsBean value) {
        bindAll(stmt, value);
        // Index 14 is the WHERE id, after bindAll's 1 to 13; there is no nullif here, so an id of
        // 0 updates nothing written by insert.
        stmt.bindLong(14, value.getId());
      }
    };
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

  private void bindAll(SupportSQLiteStatement stmt, GoodsBean value) {
    stmt.bindLong(1, value.getId());
    bindText(stmt, 2, value.getTime());
    // The price is stored as its decimal text, so no digit is lost.
    bindText(stmt, 3, __bigDecimalConverter.toText(value.getPrice()));
    // count and the two version fields are primitives, bound as numbers and 0 when unset.
    stmt.bindLong(4, value.getCount());
    bindText(stmt, 5, value.getName());
    bindText(stmt, 6, value.getCategory());
    bindText(stmt, 7, value.getRemake());
    bindText(stmt, 8, value.getLocation());
    bindText(stmt, 9, value.getGoods_ID());
    bindText(stmt, 10, value.getUserId());
    stmt.bindLong(11, value.getLastVersion());
    stmt.bindLong(12, value.getVersion());
    bindText(stmt, 13, value.getCreateDT());
  }

  @Override
  public long insert(final GoodsBean bean) {
    __db.beginTransaction();
    try {
      // The rowid of the new row; for a bean with id 0 that is the id SQLite chose, which is not
      // written back into the bean.
      long _result = __insertionAdapterOfGoodsBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final GoodsBean bean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfGoodsBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(final GoodsBean bean) {
    __db.beginTransaction();
    try {
      // Rows matched by the bean's id: 0 when it was never inserted or has been deleted.
      int _total = __updateAdapterOfGoodsBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GoodsBean selectId(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GoodsBean WHERE id=?", 1);
    _statement.bindLong(1, id);
    final List<GoodsBean> _result = query(_statement);
    // An empty result gives null; otherwise the first row is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<GoodsBean> selectTime(final long time) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GoodsBean WHERE time=? ORDER BY time ASC", 1);
    // Example: passing a day's start in milliseconds returns that day's records, since each
    // record's time is its day's start.
    _statement.bindLong(1, time);
    return query(_statement);
  }

  @Override
  public List<GoodsBean> selectTimeSpace(final long start_time, final long end_time) {
    // Both bounds are inclusive: callers pass the month's last day at 00:00 as the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GoodsBean WHERE time >= ? AND time <= ? ORDER BY time DESC", 2);
    // Example: a start on the 1st at 00:00 and an end on the last day at 00:00 cover every
    // day-start of the month; DESC lists the latest day first.
    _statement.bindLong(1, start_time);
    _statement.bindLong(2, end_time);
    return query(_statement);
  }

  private List<GoodsBean> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount presizes the list to the number of rows.
      final List<GoodsBean> _result = new ArrayList<GoodsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(goodsBeanFromCursor(_cursor));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, closing the cursor and returning the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  private GoodsBean goodsBeanFromCursor(Cursor _cursor) {
    final GoodsBean _result = new GoodsBean();
    int _index;
    // Columns the cursor lacks are skipped, so their fields keep GoodsBean's defaults, 0 or null.
    if ((_index = _cursor.getColumnIndex("id")) != -1) {
      // getLong reads a NULL id as 0, the same value the insert treats as unsaved.
      _result.setId(_cursor.getLong(_index));
    }
    if ((_index = _cursor.getColumnIndex("time")) != -1) {
      _result.setTime(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("price")) != -1) {
      // A NULL price arrives as null from getString and is passed to toDecimal as such.
      _result.setPrice(__bigDecimalConverter.toDecimal(_cursor.getString(_index)));
    }
    if ((_index = _cursor.getColumnIndex("count")) != -1) {
      _result.setCount(_cursor.getInt(_index));
    }
    if ((_index = _cursor.getColumnIndex("name")) != -1) {
      _result.setName(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("category")) != -1) {
      _result.setCategory(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("remake")) != -1) {
      _result.setRemake(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("location")) != -1) {
      _result.setLocation(_cursor.getString(_index));
    }
    if ((_index = _cursor.getColumnIndex("Goods_ID")) != -1) {
      _result.setGoods_ID(_cursor.getString(_index));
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
    return _result;
  }
}
