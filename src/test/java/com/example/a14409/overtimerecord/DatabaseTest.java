package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomDatabase;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/** The two Room databases, used as the screens use them: static DAOs, queries on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    static final long MAR1 = day(2024, 3, 1), MAR31 = day(2024, 3, 31), APR1 = day(2024, 4, 1);

    static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    /** Each test has its own files, so the database a test opened (held statically) is closed and dropped. */
    @After
    public void closeDatabases() throws Exception {
        for (Class<?> c : new Class<?>[]{GoodsDB.class}) {
            Field f = c.getDeclaredField("weakReference");
            f.setAccessible(true);
            WeakReference<?> ref = (WeakReference<?>) f.get(null);
            if (ref != null && ref.get() != null) ((RoomDatabase) ref.get()).close();
            f.set(null, null);
        }
    }

    @Test
    public void goodsRecordCategoryAndPriceType() {
        GoodsBean lastDay = new GoodsBean();
        lastDay.setTime(MAR31 + "");
        lastDay.setPrice(new BigDecimal("12.50"));
        lastDay.setCount(3);
        lastDay.setName("螺丝");
        long id = GoodsDB.goodsDao().insert(lastDay);
        GoodsBean nextMonth = new GoodsBean();
        nextMonth.setTime(APR1 + "");
        nextMonth.setPrice(BigDecimal.ONE);
        GoodsDB.goodsDao().insert(nextMonth);

        List<GoodsBean> month = GoodsDB.goodsDao().selectTimeSpace(MAR1, MAR31);
        assertEquals(1, month.size());
        assertEquals(id, month.get(0).getId());
        assertEquals("12.50", GoodsDB.goodsDao().selectTime(MAR31).get(0).getPrice().toString());
        GoodsBean saved = GoodsDB.goodsDao().selectId(id);
        saved.setCount(5);
        GoodsDB.goodsDao().upDate(saved);
        assertEquals(5, GoodsDB.goodsDao().selectId(id).getCount());
        GoodsDB.goodsDao().del(saved);
        assertNull(GoodsDB.goodsDao().selectId(id));
        assertEquals(1, GoodsDB.goodsDao().selectTimeSpace(MAR1, APR1).size());

        for (String name : new String[]{"螺丝", "垫片"}) {
            GoodsCategoryBean category = new GoodsCategoryBean();
            category.setName(name);
            GoodsDB.goodsCategoryDao().insert(category);
        }
        assertEquals("垫片", GoodsDB.goodsCategoryDao().select().get(1).getName());
        GoodsDB.goodsCategoryDao().del(GoodsDB.goodsCategoryDao().selectByName("螺丝"));
        assertNull(GoodsDB.goodsCategoryDao().selectByName("螺丝"));
        assertEquals(1, GoodsDB.goodsCategoryDao().select().size());

        GoodsPriceTypeBean subsidy = new GoodsPriceTypeBean("0", 1, 2, "餐补", true);
        subsidy.setDate("202403");
        subsidy.setPrice("30");
        GoodsDB.goodsPriceTypeDao().insert(subsidy);
        assertTrue(GoodsDB.goodsPriceTypeDao().select("202404").isEmpty());
        GoodsPriceTypeBean read = GoodsDB.goodsPriceTypeDao().select("202403").get(0);
        assertTrue(read.isSelect() && read.getId() > 0 && read.getIconIdSelect() == 2);
        read.setPrice("35.5");
        GoodsDB.goodsPriceTypeDao().upDate(read);
        assertEquals("35.5", GoodsDB.goodsPriceTypeDao().select("202403").get(0).getPrice());
        GoodsDB.goodsPriceTypeDao().del(read);
        assertTrue(GoodsDB.goodsPriceTypeDao().select("202403").isEmpty());
    }
}
