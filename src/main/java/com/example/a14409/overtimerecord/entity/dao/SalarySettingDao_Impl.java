/*
 * Stores and loads SalarySetting objects in the SalarySetting SQLite table through Room. The
 * constructor builds three statement adapters, for insert, delete by Id and update by Id, and all
 * of them share the one RoomDatabase. Each write method wraps its adapter call in a transaction.
 * Each read method binds a pooled query, walks the cursor and turns each row into an object with
 * cursorToSalarySetting. The cursor and the pooled statement are released in a finally block, so a
 * thrown exception still frees them.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the SalarySettingDao operations with hand-written SQL. The column order in the INSERT
 * and UPDATE strings must match the bind indexes in the adapters below.
 */
public final class SalarySettingDao_Impl implements SalarySettingDao {
  /**
   * This one database handle serves every adapter, transaction and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSalarySetting;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSalarySetting;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSalarySetting;

  public SalarySettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the sixteen columns in the order listed in the INSERT string, so bind index 1 is Id,
    // index 2 is UserId, and so on up to index 16, WorkHours.
    this.__insertionAdapterOfSalarySetting = new EntityInsertionAdapter<SalarySetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Id of 0 into SQL NULL. OR ABORT makes a constraint conflict abort
        // the statement and raise an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `SalarySetting`(`Id`,`UserId`,`LastVersion`,`Version`,`CreateDT`,`MonthBaseSalary`,`MonthAttendanceDay`,`WorkMultiple`,`WorkSalary`,`WeekMultiple`,`WeekSalary`,`HolidayMultiple`,`HolidaySalary`,`CustomOverSalary`,`CustomLeaveSalary`,`WorkHours`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalarySetting value) {
        // Id is bound as a long with no null branch. A bean whose Id is 0 therefore reaches nullif
        // as 0 and is stored as NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable string column takes this same shape: a null getter result is bound
        // explicitly with bindNull, and any other value is bound with bindString at that column's
        // fixed index.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // LastVersion and Version are bound as longs with no null branch, like Id.
        stmt.bindLong(3, value.getLastVersion());
        stmt.bindLong(4, value.getVersion());
        if (value.getCreateDT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateDT());
        }
        if (value.getMonthBaseSalary() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMonthBaseSalary());
        }
        if (value.getMonthAttendanceDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMonthAttendanceDay());
        }
        if (value.getWorkMultiple() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkMultiple());
        }
        if (value.getWorkSalary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkSalary());
        }
        if (value.getWeekMultiple() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeekMultiple());
        }
        if (value.getWeekSalary() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeekSalary());
        }
        if (value.getHolidayMultiple() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHolidayMultiple());
        }
        if (value.getHolidaySalary() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHolidaySalary());
        }
        if (value.getCustomOverSalary() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomOverSalary());
        }
        if (value.getCustomLeaveSalary() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomLeaveSalary());
        }
        if (value.getWorkHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWorkHours());
        }
      }
    };
    // Matches on Id alone, so the other fields of the bean passed in play no part in which row is
    // deleted.
    this.__deletionAdapterOfSalarySetting = new EntityDeletionOrUpdateAdapter<SalarySetting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SalarySetting` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalarySetting value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all sixteen columns of the row whose Id equals the bean's Id. Placeholders 1 to 16
    // follow the same order as the insert binding, and placeholder 17 is the WHERE key.
    this.__updateAdapterOfSalarySetting = new EntityDeletionOrUpdateAdapter<SalarySetting>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SalarySetting` SET `Id` = ?,`UserId` = ?,`LastVersion` = ?,`Version` = ?,`CreateDT` = ?,`MonthBaseSalary` = ?,`MonthAttendanceDay` = ?,`WorkMultiple` = ?,`WorkSalary` = ?,`WeekMultiple` = ?,`WeekSalary` = ?,`HolidayMultiple` = ?,`HolidaySalary` = ?,`CustomOverSalary` = ?,`CustomLeaveSalary` = ?,`WorkHours` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalarySetting value) {
        // The SET clause writes Id back to the value the WHERE clause matches on, so an update
        // through this adapter cannot move a row to a different Id.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getLastVersion());
        stmt.bindLong(4, value.getVersion());
        if (value.getCreateDT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateDT());
        }
        if (value.getMonthBaseSalary() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMonthBaseSalary());
        }
        if (value.getMonthAttendanceDay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMonthAttendanceDay());
        }
        if (value.getWorkMultiple() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkMultiple());
        }
        if (value.getWorkSalary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWorkSalary());
        }
        if (value.getWeekMultiple() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWeekMultiple());
        }
        if (value.getWeekSalary() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeekSalary());
        }
        if (value.getHolidayMultiple() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHolidayMultiple());
        }
        if (value.getHolidaySalary() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHolidaySalary());
        }
        if (value.getCustomOverSalary() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomOverSalary());
        }
        if (value.getCustomLeaveSalary() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomLeaveSalary());
        }
        if (value.getWorkHours() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWorkHours());
        }
        // The seventeenth placeholder is the WHERE `Id` = ? key. If no row has this Id, nothing
        // changes.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  /**
   * Returns the row id reported by insertAndReturnId. If an exception is thrown,
   * setTransactionSuccessful is skipped, endTransaction rolls the insert back, and the exception
   * reaches the caller.
   */
  @Override
  public long insert(SalarySetting bean) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSalarySetting.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns nothing, so a bean whose Id matches no row gives no sign that zero rows were deleted.
   */
  @Override
  public void del(SalarySetting bean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSalarySetting.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE changed: 0 when no row has the bean's Id. The total starts at
   * 0, and the single handle call adds its count to it.
   */
  @Override
  public int upDate(SalarySetting bean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSalarySetting.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SalarySetting selectId(long id) {
    // The lower-case id in the WHERE clause still matches the Id column, because SQLite compares
    // column names without regard to case.
    final String _sql = "SELECT * FROM SalarySetting WHERE id=?";
    // Acquires a pooled statement with room for one argument. Every path must pass through
    // release, which the finally block below ensures.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      SalarySetting _result;
      // Only the first matching row is read. When there is no match, the method returns null
      // rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = cursorToSalarySetting(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SalarySetting> select() {
    final String _sql = "SELECT * FROM SalarySetting";
    // Acquires a pooled statement with zero arguments, since this query reads the whole table with
    // no filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Presizes the list to the row count. An empty table yields an empty list, not null.
      final List<SalarySetting> _result = new ArrayList<SalarySetting>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final SalarySetting _item = cursorToSalarySetting(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one SalarySetting from the cursor's current row. Column indexes are looked up by name
   * on every call, so select repeats the sixteen lookups for each row it reads.
   */
  private SalarySetting cursorToSalarySetting(Cursor cursor) {
    // getColumnIndex returns -1 for a name the cursor lacks. The matching field is then left at
    // whatever the no-argument constructor set.
    final int _cursorIndexOfId = cursor.getColumnIndex("Id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("UserId");
    final int _cursorIndexOfLastVersion = cursor.getColumnIndex("LastVersion");
    final int _cursorIndexOfVersion = cursor.getColumnIndex("Version");
    final int _cursorIndexOfCreateDT = cursor.getColumnIndex("CreateDT");
    final int _cursorIndexOfMonthBaseSalary = cursor.getColumnIndex("MonthBaseSalary");
    final int _cursorIndexOfMonthAttendanceDay = cursor.getColumnIndex("MonthAttendanceDay");
    final int _cursorIndexOfWorkMultiple = cursor.getColumnIndex("WorkMultiple");
    final int _cursorIndexOfWorkSalary = cursor.getColumnIndex("WorkSalary");
    final int _cursorIndexOfWeekMultiple = cursor.getColumnIndex("WeekMultiple");
    final int _cursorIndexOfWeekSalary = cursor.getColumnIndex("WeekSalary");
    final int _cursorIndexOfHolidayMultiple = cursor.getColumnIndex("HolidayMultiple");
    final int _cursorIndexOfHolidaySalary = cursor.getColumnIndex("HolidaySalary");
    final int _cursorIndexOfCustomOverSalary = cursor.getColumnIndex("CustomOverSalary");
    final int _cursorIndexOfCustomLeaveSalary = cursor.getColumnIndex("CustomLeaveSalary");
    final int _cursorIndexOfWorkHours = cursor.getColumnIndex("WorkHours");
    SalarySetting obj = new SalarySetting();
    if(_cursorIndexOfId != -1) {
      // Id is read as a long, the same width it was bound with on insert.
      obj.setId(cursor.getLong(_cursorIndexOfId));
    }
    if(_cursorIndexOfUserId != -1) {
      obj.setUserId(cursor.getString(_cursorIndexOfUserId));
    }
    if(_cursorIndexOfLastVersion != -1) {
      // LastVersion and Version are read with getInt even though they were written with bindLong.
      obj.setLastVersion(cursor.getInt(_cursorIndexOfLastVersion));
    }
    if(_cursorIndexOfVersion != -1) {
      obj.setVersion(cursor.getInt(_cursorIndexOfVersion));
    }
    if(_cursorIndexOfCreateDT != -1) {
      // The remaining string columns come back through getString and go into the matching setter
      // unchanged, whatever text was stored.
      obj.setCreateDT(cursor.getString(_cursorIndexOfCreateDT));
    }
    if(_cursorIndexOfMonthBaseSalary != -1) {
      obj.setMonthBaseSalary(cursor.getString(_cursorIndexOfMonthBaseSalary));
    }
    if(_cursorIndexOfMonthAttendanceDay != -1) {
      obj.setMonthAttendanceDay(cursor.getString(_cursorIndexOfMonthAttendanceDay));
    }
    if(_cursorIndexOfWorkMultiple != -1) {
      obj.setWorkMultiple(cursor.getString(_cursorIndexOfWorkMultiple));
    }
    if(_cursorIndexOfWorkSalary != -1) {
      obj.setWorkSalary(cursor.getString(_cursorIndexOfWorkSalary));
    }
    if(_cursorIndexOfWeekMultiple != -1) {
      obj.setWeekMultiple(cursor.getString(_cursorIndexOfWeekMultiple));
    }
    if(_cursorIndexOfWeekSalary != -1) {
      obj.setWeekSalary(cursor.getString(_cursorIndexOfWeekSalary));
    }
    if(_cursorIndexOfHolidayMultiple != -1) {
      obj.setHolidayMultiple(cursor.getString(_cursorIndexOfHolidayMultiple));
    }
    if(_cursorIndexOfHolidaySalary != -1) {
      obj.setHolidaySalary(cursor.getString(_cursorIndexOfHolidaySalary));
    }
    if(_cursorIndexOfCustomOverSalary != -1) {
      obj.setCustomOverSalary(cursor.getString(_cursorIndexOfCustomOverSalary));
    }
    if(_cursorIndexOfCustomLeaveSalary != -1) {
      obj.setCustomLeaveSalary(cursor.getString(_cursorIndexOfCustomLeaveSalary));
    }
    if(_cursorIndexOfWorkHours != -1) {
      obj.setWorkHours(cursor.getString(_cursorIndexOfWorkHours));
    }
    // The object is returned even if none of the columns were found, in which case every field
    // keeps its constructor default.
    return obj;
  }
}
