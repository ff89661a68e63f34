/*
 * Implements PriceTypeDao by pointing GoodsPriceTypeDao_Impl's table-taking adapter factories at
 * the PriceTypeBean table and reusing its row mapping. Each write wraps one adapter call in a
 * transaction. Each read acquires a pooled statement, binds its argument and hands it to query,
 * which builds one bean per cursor row.
 */
package com.example.a14409.overtimerecord.entity.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.dao.GoodsPriceTypeDao_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for PriceTypeBean (table created by Migration_2_3). The item has the columns
 * of the goods one, so the binding and the cursor mapping are GoodsPriceTypeDao_Impl's.
 */
@SuppressWarnings("unchecked")
public final class PriceTypeDao_Impl implements PriceTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPriceTypeBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPriceTypeBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPriceTypeBean;

  public PriceTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Passing this table name makes the shared SQL address PriceTypeBean, not GoodsPriceTypeBean.
    this.__insertionAdapterOfPriceTypeBean = GoodsPriceTypeDao_Impl.insertionAdapter(__db, "PriceTypeBean");
    this.__deletionAdapterOfPriceTypeBean = GoodsPriceTypeDao_Impl.deletionAdapter(__db, "PriceTypeBean");
    this.__updateAdapterOfPriceTypeBean = GoodsPriceTypeDao_Impl.updateAdapter(__db, "PriceTypeBean");
  }

  @Override
  public long insert(final PriceTypeBean bean) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back; the same pattern guards del and upDate.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPriceTypeBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final PriceTypeBean bean) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPriceTypeBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upDate(final PriceTypeBean bean) {
    __db.beginTransaction();
    try {
      // The count of rows whose id equals the bean's id, so 0 when the row is absent or the id is
      // null.
      int _total = __updateAdapterOfPriceTypeBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PriceTypeBean selectById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PriceTypeBean WHERE id=?", 1);
    _statement.bindLong(1, id);
    final List<PriceTypeBean> _result = query(_statement);
    // An empty result gives null; otherwise the first row is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<PriceTypeBean> select() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM PriceTypeBean", 0));
  }

  @Override
  public List<PriceTypeBean> select(final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PriceTypeBean WHERE date=?", 1);
    // A null date binds NULL, and date=NULL is never true in SQL, so the list is empty rather than
    // holding rows with no date.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    return query(_statement);
  }

  private List<PriceTypeBean> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount presizes the list to the number of rows.
      final List<PriceTypeBean> _result = new ArrayList<PriceTypeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PriceTypeBean _item = new PriceTypeBean();
        GoodsPriceTypeDao_Impl.fromCursor(_cursor, _item);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the statement goes back to
      // RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
