/*
 * Implements GoodsCategoryDao with two adapters built once in the constructor: the insertion
 * adapter binds all nine columns in declaration order, and the deletion adapter binds only the id.
 * Each write runs inside its own transaction. Both reads pass their statement to query, which maps
 * each row by column name and releases the cursor and statement whatever happens.
 */
package com.example.a14409.overtimerecord.goods.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for GoodsCategoryBean; rows come back in rowid order, i.e. as added.
 */
@SuppressWarnings("unchecked")
public final class GoodsCategoryDao_Impl implements GoodsCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGoodsCategoryBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoodsCategoryBean;

  public GoodsCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoodsCategoryBean = new EntityInsertionAdapter<GoodsCategoryBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint clash, such as an id already present, throw; the
        // insert's transaction then ends unsuccessful and rolls back.
        return "INSERT OR ABORT INTO `GoodsCategoryBean`(`id`,`category`,`name`,`price`,`GoodsCategory_ID`,`UserId`,`LastVersion`,`Version`,`CreateDT`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsCategoryBean value) {
        // Checked before bindLong because unboxing a null Long would throw; a null id binds NULL,
        // and a set id is inserted as given.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        bindText(stmt, 2, value.getCategory());
        bindText(stmt, 3, value.getName());
        bindText(stmt, 4, value.getPrice());
        bindText(stmt, 5, value.getGoodsCategory_ID());
        bindText(stmt, 6, value.getUserId());
        // Plain ints, always bound as numbers, and 0 when never set.
        stmt.bindLong(7, value.getLastVersion());
        stmt.bindLong(8, value.getVersion());
        bindText(stmt, 9, value.getCreateDT());
      }
    };
    this.__deletionAdapterOfGoodsCategoryBean = new EntityDeletionOrUpdateAdapter<GoodsCategoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoodsCategoryBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsCategoryBean value) {
        // A null id binds NULL, and id = NULL matches no row, so such a delete removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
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

  @Override
  public long insert(final GoodsCategoryBean bean) {
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the new row.
      long _result = __insertionAdapterOfGoodsCategoryBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del(final GoodsCategoryBean bean) {
    __db.beginTransaction();
    try {
      // handle's affected-row count is discarded, so deleting a row that is already gone passes
      // silently.
      __deletionAdapterOfGoodsCategoryBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GoodsCategoryBean> select() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM GoodsCategoryBean", 0));
  }

  @Override
  public GoodsCategoryBean selectByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GoodsCategoryBean WHERE name=?", 1);
    // A null name binds NULL, and name=NULL is never true, so the method then returns null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    final List<GoodsCategoryBean> _result = query(_statement);
    // When several rows share the name, the first one the cursor yields is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<GoodsCategoryBean> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<GoodsCategoryBean> _result = new ArrayList<GoodsCategoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsCategoryBean _item = new GoodsCategoryBean();
        int _index;
        // getColumnIndex gives -1 when the query lacks the column; that field then keeps its
        // default.
        if ((_index = _cursor.getColumnIndex("id")) != -1) {
          // isNull is tested first because getLong reads NULL as 0; the Long field keeps it null.
          _item.setId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
        }
        if ((_index = _cursor.getColumnIndex("category")) != -1) {
          _item.setCategory(_cursor.getString(_index));
        }
        if ((_index = _cursor.getColumnIndex("name")) != -1) {
          _item.setName(_cursor.getString(_index));
        }
        if ((_index = _cursor.getColumnIndex("price")) != -1) {
          _item.setPrice(_cursor.getString(_index));
        }
        if ((_index = _cursor.getColumnIndex("GoodsCategory_ID")) != -1) {
          _item.setGoodsCategory_ID(_cursor.getString(_index));
        }
        if ((_index = _cursor.getColumnIndex("UserId")) != -1) {
          _item.setUserId(_cursor.getString(_index));
        }
        if ((_index = _cursor.getColumnIndex("LastVersion")) != -1) {
          _item.setLastVersion(_cursor.getInt(_index));
        }
        if ((_index = _cursor.getColumnIndex("Version")) != -1) {
          _item.setVersion(_cursor.getInt(_index));
        }
        if ((_index = _cursor.getColumnIndex("CreateDT")) != -1) {
          _item.setCreateDT(_cursor.getString(_index));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, returning the statement to RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
