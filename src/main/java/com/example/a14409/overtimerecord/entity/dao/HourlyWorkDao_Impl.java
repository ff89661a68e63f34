/*
 * Maps HourlyWorkBean objects to and from rows of the HourlyWorkBean table through Room. The
 * constructor builds three statement adapters that share one BigDecimalConverter and bind a bean's
 * eleven fields to insert, delete-by-id and update-by-id statements. insert, del and upDate each
 * run their adapter inside a transaction of its own. The read methods acquire a pooled query, bind
 * their arguments, walk the cursor and turn each row into a bean through hourlyWorkBeanFromCursor,
 * then close the cursor and release the query. Price is the one field that passes through the
 * converter: it is text in the database and a BigDecimal in the bean.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.converter.BigDecimalConverter;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HourlyWorkDao_Impl implements HourlyWorkDao {
  /**
   * Shared by the three adapters and every query; the transactions in insert, del and upDate are
   * begun and ended on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfHourlyWorkBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHourlyWorkBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfHourlyWorkBean;

  /**
   * One converter serves both directions, turning BigDecimal into text when price is bound and
   * text back into BigDecimal when it is read, so writes and reads use the same format.
   */
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  public HourlyWorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHourlyWorkBean = new EntityInsertionAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, while any other id is inserted as given.
        // OR ABORT makes a clash on a constrained column throw instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `HourlyWorkBean`(`id`,`time`,`price`,`workTime`,`remake`,`location`,`HourlyWork_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        // Placeholders are 1-based and follow the column order in createQuery. Reference-typed
        // fields bind NULL when they are null, while id, workTime and the two version numbers are
        // bound directly.
        stmt.bindLong(1, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final String _tmp;
        // Price goes through the converter first and the null test is made on the text it returns,
        // so a null from toText is stored as NULL.
        _tmp = __bigDecimalConverter.toText(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // workTime is bound as a double here and read back with getFloat in
        // hourlyWorkBeanFromCursor.
        stmt.bindDouble(4, value.getWorkTime());
        if (value.getRemake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemake());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getHourlyWork_ID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHourlyWork_ID());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getLastVersion());
        stmt.bindLong(10, value.getVersion());
        if (value.getCreateDT() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateDT());
        }
      }
    };
    this.__deletionAdapterOfHourlyWorkBean = new EntityDeletionOrUpdateAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HourlyWorkBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        // Only the id is bound, so the bean's other fields play no part in choosing the row to
        // delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHourlyWorkBean = new EntityDeletionOrUpdateAdapter<HourlyWorkBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HourlyWorkBean` SET `id` = ?,`time` = ?,`price` = ?,`workTime` = ?,`remake` = ?,`location` = ?,`HourlyWork_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyWorkBean value) {
        // Binds the same eleven values as the insert adapter, without nullif, then binds the id
        // again as placeholder 12 for the WHERE clause. Because SET id takes that same value, the
        // row keeps its key.
        stmt.bindLong(1, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final String _tmp;
        _tmp = __bigDecimalConverter.toText(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindDouble(4, value.getWorkTime());
        if (value.getRemake() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemake());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getHourlyWork_ID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHourlyWork_ID());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        stmt.bindLong(9, value.getLastVersion());
        stmt.bindLong(10, value.getVersion());
        if (value.getCreateDT() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateDT());
        }
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public long insert(final HourlyWorkBean bean) {
    // setTransactionSuccessful is reached only if insertAndReturnId returns. An exception, such as
    // an OR ABORT conflict, skips it, and endTransaction then rolls the transaction back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the new row.
      long _result = __insertionAdapterOfHourlyWorkBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final HourlyWorkBean bean) {
    __db.beginTransaction();
    try {
      // The count of removed rows from handle is dropped, so deleting a bean whose id matches no
      // row changes nothing and gives the caller no sign of it.
      __deletionAdapterOfHourlyWorkBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(final HourlyWorkBean bean) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, so the result is 0 when no row has the
      // bean's id.
      _total += __updateAdapterOfHourlyWorkBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HourlyWorkBean selectId(final long id) {
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE id=?";
    // acquire hands out a pooled statement sized for one argument. The finally block closes the
    // cursor and releases the statement on every path, including when mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final HourlyWorkBean _result;
      // Only the first row is mapped. When no row has the id, the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = hourlyWorkBeanFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourlyWorkBean> selectTime(final long time) {
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE time=? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is presized from the cursor's row count. A query with no matches gives an empty
      // list, never null.
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item = hourlyWorkBeanFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourlyWorkBean> selectTimeSpace(final long start_time, final long end_time) {
    // Both bounds are inclusive (>= and <=), and rows come back ordered by time descending.
    final String _sql = "SELECT * FROM HourlyWorkBean WHERE time >= ? AND time <= ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start_time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end_time);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item = hourlyWorkBeanFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HourlyWorkBean> select() {
    // The query takes no arguments, so it is acquired with a count of zero and returns every row,
    // ordered by time descending.
    final String _sql = "SELECT * FROM HourlyWorkBean  ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<HourlyWorkBean> _result = new ArrayList<HourlyWorkBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HourlyWorkBean _item = hourlyWorkBeanFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the cursor's current row without moving the cursor. Column indexes are looked up by name
   * on each call, and getColumnIndex gives -1 for an absent column. That field then keeps whatever
   * value the no-argument HourlyWorkBean constructor gave it.
   */
  private HourlyWorkBean hourlyWorkBeanFromCursor(Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfTime = _cursor.getColumnIndex("time");
    final int _cursorIndexOfPrice = _cursor.getColumnIndex("price");
    final int _cursorIndexOfWorkTime = _cursor.getColumnIndex("workTime");
    final int _cursorIndexOfRemake = _cursor.getColumnIndex("remake");
    final int _cursorIndexOfLocation = _cursor.getColumnIndex("location");
    final int _cursorIndexOfHourlyWorkID = _cursor.getColumnIndex("HourlyWork_ID");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("UserId");
    final int _cursorIndexOfLastVersion = _cursor.getColumnIndex("LastVersion");
    final int _cursorIndexOfVersion = _cursor.getColumnIndex("Version");
    final int _cursorIndexOfCreateDT = _cursor.getColumnIndex("CreateDT");
    final HourlyWorkBean _result = new HourlyWorkBean();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      _result.setId(_tmpId);
    }
    if (_cursorIndexOfTime != -1) {
      _result.setTime(_cursor.getString(_cursorIndexOfTime));
    }
    if (_cursorIndexOfPrice != -1) {
      final String _tmpPrice;
      _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
      // Price is read as text and turned back into a BigDecimal by the same converter that wrote
      // it.
      _result.setPrice(__bigDecimalConverter.toDecimal(_tmpPrice));
    }
    if (_cursorIndexOfWorkTime != -1) {
      final float _tmpWorkTime;
      // getFloat narrows the stored double. A workTime such as 1.5 comes back exactly, while a
      // value a float cannot hold is rounded.
      _tmpWorkTime = _cursor.getFloat(_cursorIndexOfWorkTime);
      _result.setWorkTime(_tmpWorkTime);
    }
    if (_cursorIndexOfRemake != -1) {
      _result.setRemake(_cursor.getString(_cursorIndexOfRemake));
    }
    if (_cursorIndexOfLocation != -1) {
      _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
    }
    if (_cursorIndexOfHourlyWorkID != -1) {
      _result.setHourlyWork_ID(_cursor.getString(_cursorIndexOfHourlyWorkID));
    }
    if (_cursorIndexOfUserId != -1) {
      _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
    }
    if (_cursorIndexOfLastVersion != -1) {
      // Both version numbers are read with getInt, although they were bound with bindLong.
      _result.setLastVersion(_cursor.getInt(_cursorIndexOfLastVersion));
    }
    if (_cursorIndexOfVersion != -1) {
      _result.setVersion(_cursor.getInt(_cursorIndexOfVersion));
    }
    if (_cursorIndexOfCreateDT != -1) {
      _result.setCreateDT(_cursor.getString(_cursorIndexOfCreateDT));
    }
    return _result;
  }
}
