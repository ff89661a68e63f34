/*
 * Saves, deletes, updates and reads Overtime rows in SQLite through a Room RoomDatabase. The
 * constructor builds three statement adapters: insert, delete by key and update by key. Each one
 * maps an Overtime's fields to numbered placeholders. Every write method runs one adapter inside a
 * transaction, and the change is kept only when setTransactionSuccessful is reached before
 * endTransaction. Read methods take a pooled RoomSQLiteQuery, bind arguments by position, turn
 * each Cursor row into an Overtime through __readOvertime, and close the cursor and release the
 * statement in a finally block. Count methods read column 0 of the first row.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are held as raw types, so calls that return typed results through them would
 * raise unchecked warnings here.
 */
@SuppressWarnings("unchecked")
public final class OvertimeDao_Impl implements OvertimeDao {
  /**
   * The database that every statement and transaction in this class runs on; it is passed in by
   * the caller and never opened or closed here.
   */
  private final RoomDatabase __db;

  /**
   * Turns one Overtime, or each Overtime in a list, into an execution of the INSERT built below
   * and reports the new row ids.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOvertime;

  /**
   * Deletes by primary key only; handle returns how many rows the statement removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOvertime;

  /**
   * Rewrites a whole row found by its primary key; handle returns how many rows were changed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOvertime;

  public OvertimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOvertime = new EntityInsertionAdapter<Overtime>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate OvertimeId, throw. The
        // transaction is then never marked successful and rolls back. The column order here fixes
        // placeholder indexes 1 to 17 in bind, so the two must change together.
        return "INSERT OR ABORT INTO `Overtime`(`OvertimeId`,`date`,`hour`,`minute`,`multiple`,`time`,`classes`,`priceSubsidy`,`remake`,`type`,`vacation`,`hourMoney`,`Overtime_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overtime value) {
        // Boxed and String fields are checked for null and bound as SQL NULL, because bindLong and
        // bindString need a real value, and unboxing a null Long would throw.
        if (value.OvertimeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.OvertimeId);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        // hour and minute are primitive ints, so they are widened to long and bound with no null
        // check.
        stmt.bindLong(3, value.hour);
        stmt.bindLong(4, value.minute);
        if (value.multiple == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.multiple);
        }
        if (value.time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.time);
        }
        if (value.classes == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.classes);
        }
        if (value.priceSubsidy == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.priceSubsidy);
        }
        if (value.remake == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remake);
        }
        if (value.type == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.type);
        }
        if (value.vacation == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.vacation);
        }
        // hourMoney is bound as a number like hour and minute; the five fields after it are read
        // through getters instead of direct field access.
        stmt.bindLong(12, value.hourMoney);
        if (value.getOvertime_ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOvertime_ID());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        // LastVersion and Version are bound as numbers with no null branch, unlike the string
        // getters around them.
        stmt.bindLong(15, value.getLastVersion());
        stmt.bindLong(16, value.getVersion());
        if (value.getCreateDT() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateDT());
        }
      }
    };
    this.__deletionAdapterOfOvertime = new EntityDeletionOrUpdateAdapter<Overtime>(__db) {
      @Override
      public String createQuery() {
        // Only OvertimeId is used to match, so the other fields of the passed object do not
        // matter. If OvertimeId is null, "= NULL" is never true in SQL and no row is deleted.
        return "DELETE FROM `Overtime` WHERE `OvertimeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overtime value) {
        if (value.OvertimeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.OvertimeId);
        }
      }
    };
    this.__updateAdapterOfOvertime = new EntityDeletionOrUpdateAdapter<Overtime>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including the key, and the WHERE uses the same key.
        // So the row keeps its identity, and placeholder 18 repeats the value bound at 1.
        return "UPDATE OR ABORT `Overtime` SET `OvertimeId` = ?,`date` = ?,`hour` = ?,`minute` = ?,`multiple` = ?,`time` = ?,`classes` = ?,`priceSubsidy` = ?,`remake` = ?,`type` = ?,`vacation` = ?,`hourMoney` = ?,`Overtime_ID` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ? WHERE `OvertimeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Overtime value) {
        // Placeholders 1 to 17 follow the same order and null rules as the insert binder, so the
        // two binders must be edited together.
        if (value.OvertimeId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.OvertimeId);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        stmt.bindLong(3, value.hour);
        stmt.bindLong(4, value.minute);
        if (value.multiple == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.multiple);
        }
        if (value.time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.time);
        }
        if (value.classes == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.classes);
        }
        if (value.priceSubsidy == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.priceSubsidy);
        }
        if (value.remake == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remake);
        }
        if (value.type == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.type);
        }
        if (value.vacation == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.vacation);
        }
        stmt.bindLong(12, value.hourMoney);
        if (value.getOvertime_ID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOvertime_ID());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        stmt.bindLong(15, value.getLastVersion());
        stmt.bindLong(16, value.getVersion());
        if (value.getCreateDT() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreateDT());
        }
        // Placeholder 18 is the WHERE key. A null OvertimeId matches nothing, so the update
        // changes 0 rows.
        if (value.OvertimeId == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.OvertimeId);
        }
      }
    };
  }

  @Override
  public List<Long> insert(List<Overtime> bean) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfOvertime.insertAndReturnIdsList(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Overtime bean) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOvertime.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(Overtime bean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOvertime.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(List<Overtime> beans) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOvertime.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(Overtime bean) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfOvertime.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Overtime selectId(final long id) {
    final String _sql = "SELECT * FROM Overtime WHERE OvertimeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // moveToFirst returns false on an empty result, which gives the null branch.
      if(_cursor.moveToFirst()) {
        final Overtime _result = __readOvertime(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      // The cursor is closed before the statement is released. release hands the query back to
      // Room's pool, so it must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Overtime> selectDate(final long date) {
    final String _sql = "SELECT * FROM Overtime WHERE date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, date);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sizing the list from getCount avoids regrowing it while the rows are copied.
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = __readOvertime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Overtime> selectMultiple(final String multiple, final long startTime,
      final long endTime) {
    final String _sql = "SELECT * FROM Overtime WHERE multiple = ? AND date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (multiple == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, multiple);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = __readOvertime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Overtime> selectType(final String type, final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM Overtime WHERE type = ? AND date >= ? AND date <= ? ORDER BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = __readOvertime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Overtime> selectTypeLimit(final String type, final long startTime, final long endTime,
      final int offset, final int limit) {
    final String _sql = "SELECT * FROM Overtime WHERE type = ? AND date >= ? AND date <= ? ORDER BY date LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    // The placeholder order (type, startTime, endTime, offset, limit) must match the question
    // marks in the SQL, not just the argument names.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = __readOvertime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long selectTypeSize(final String type, final long startTime, final long endTime) {
    final String _sql = "SELECT COUNT(*) FROM Overtime WHERE type = ? AND date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // COUNT(*) without GROUP BY yields one row, and the 0 branch only covers a cursor with no
      // rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Overtime> selectTimeSpace(final long startTime, final long endTime) {
    // Inclusive date range, newest first.
    final String _sql = "SELECT * FROM Overtime WHERE date >= ? AND date <= ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = __readOvertime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Overtime> select() {
    // Reads the whole table with no filter, newest date first. The statement has no arguments, so
    // it is acquired with 0.
    final String _sql = "SELECT * FROM Overtime  ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Overtime> _result = new ArrayList<Overtime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Overtime _item;
        _item = __readOvertime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long size() {
    // Counts every row in the table.
    final String _sql = "SELECT count(*) FROM Overtime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long sizeFromClasses(final String classes, final long startTime, final long endTime) {
    // The placeholders put the date bounds first and classes last. So the bind order below differs
    // from the parameter order of the method. In SQLite, "==" is the same as "=", so a null
    // classes matches no rows and the count is 0.
    final String _sql = "SELECT count(*) FROM Overtime WHERE  date >= ? AND date <= ? AND classes == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    if (classes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classes);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up every column by name on each call, which suits SELECT * whatever the table's column
   * order. getColumnIndex gives -1 for a column the cursor lacks, and that field then keeps the
   * value a new Overtime starts with.
   */
  private Overtime __readOvertime(Cursor cursor) {
    final int _cursorIndexOfOvertimeId = cursor.getColumnIndex("OvertimeId");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfHour = cursor.getColumnIndex("hour");
    final int _cursorIndexOfMinute = cursor.getColumnIndex("minute");
    final int _cursorIndexOfMultiple = cursor.getColumnIndex("multiple");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfClasses = cursor.getColumnIndex("classes");
    final int _cursorIndexOfPriceSubsidy = cursor.getColumnIndex("priceSubsidy");
    final int _cursorIndexOfRemake = cursor.getColumnIndex("remake");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfVacation = cursor.getColumnIndex("vacation");
    final int _cursorIndexOfHourMoney = cursor.getColumnIndex("hourMoney");
    final int _cursorIndexOfOvertimeID = cursor.getColumnIndex("Overtime_ID");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("UserId");
    final int _cursorIndexOfLastVersion = cursor.getColumnIndex("LastVersion");
    final int _cursorIndexOfVersion = cursor.getColumnIndex("Version");
    final int _cursorIndexOfCreateDT = cursor.getColumnIndex("CreateDT");
    final Overtime _result = new Overtime();
    final Long _tmpOvertimeId;
    if (_cursorIndexOfOvertimeId != -1) {
      // The isNull check keeps a NULL key as null instead of reading it as a number.
      if (cursor.isNull(_cursorIndexOfOvertimeId)) {
        _tmpOvertimeId = null;
      } else {
        _tmpOvertimeId = cursor.getLong(_cursorIndexOfOvertimeId);
      }
      _result.OvertimeId = _tmpOvertimeId;
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      // String columns are copied straight from getString with no isNull branch, so a NULL column
      // is passed to the field as whatever getString returns for it.
      _tmpDate = cursor.getString(_cursorIndexOfDate);
      _result.date = _tmpDate;
    }
    if (_cursorIndexOfHour != -1) {
      final int _tmpHour;
      // hour, minute and hourMoney are primitive ints, so a NULL in these columns cannot be kept
      // as null.
      _tmpHour = cursor.getInt(_cursorIndexOfHour);
      _result.hour = _tmpHour;
    }
    if (_cursorIndexOfMinute != -1) {
      final int _tmpMinute;
      _tmpMinute = cursor.getInt(_cursorIndexOfMinute);
      _result.minute = _tmpMinute;
    }
    if (_cursorIndexOfMultiple != -1) {
      final String _tmpMultiple;
      _tmpMultiple = cursor.getString(_cursorIndexOfMultiple);
      _result.multiple = _tmpMultiple;
    }
    if (_cursorIndexOfTime != -1) {
      final String _tmpTime;
      _tmpTime = cursor.getString(_cursorIndexOfTime);
      _result.time = _tmpTime;
    }
    if (_cursorIndexOfClasses != -1) {
      final String _tmpClasses;
      _tmpClasses = cursor.getString(_cursorIndexOfClasses);
      _result.classes = _tmpClasses;
    }
    if (_cursorIndexOfPriceSubsidy != -1) {
      final String _tmpPriceSubsidy;
      _tmpPriceSubsidy = cursor.getString(_cursorIndexOfPriceSubsidy);
      _result.priceSubsidy = _tmpPriceSubsidy;
    }
    if (_cursorIndexOfRemake != -1) {
      final String _tmpRemake;
      _tmpRemake = cursor.getString(_cursorIndexOfRemake);
      _result.remake = _tmpRemake;
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      _tmpType = cursor.getString(_cursorIndexOfType);
      _result.type = _tmpType;
    }
    if (_cursorIndexOfVacation != -1) {
      final String _tmpVacation;
      _tmpVacation = cursor.getString(_cursorIndexOfVacation);
      _result.vacation = _tmpVacation;
    }
    if (_cursorIndexOfHourMoney != -1) {
      final int _tmpHourMoney;
      _tmpHourMoney = cursor.getInt(_cursorIndexOfHourMoney);
      _result.hourMoney = _tmpHourMoney;
    }
    // The last five columns are set through setters, matching the getters the binders use.
    if (_cursorIndexOfOvertimeID != -1) {
      _result.setOvertime_ID(cursor.getString(_cursorIndexOfOvertimeID));
    }
    if (_cursorIndexOfUserId != -1) {
      _result.setUserId(cursor.getString(_cursorIndexOfUserId));
    }
    if (_cursorIndexOfLastVersion != -1) {
      _result.setLastVersion(cursor.getInt(_cursorIndexOfLastVersion));
    }
    if (_cursorIndexOfVersion != -1) {
      _result.setVersion(cursor.getInt(_cursorIndexOfVersion));
    }
    if (_cursorIndexOfCreateDT != -1) {
      _result.setCreateDT(cursor.getString(_cursorIndexOfCreateDT));
    }
    return _result;
  }
}
