/*
 * Exercises the overtime database DB and the piece-rate database GoodsDB through their static DAOs
 * under Robolectric. It covers inserts, date-range and exact-day selects, updates and deletes of
 * work records, monthly price types, goods, categories and goods price types. It also opens a
 * version-2 file that must migrate. Dates are stored as millisecond strings built by day. Each
 * test ends by closing the databases through their static weakReference fields, so the next test
 * opens fresh files.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomDatabase;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/** The two Room databases, used as the screens use them: static DAOs, queries on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * These are local midnights of three days; MAR31 and APR1 sit on either side of a month
     * boundary, so range queries are checked at their edges.
     */
    static final long MAR1 = day(2024, 3, 1), MAR31 = day(2024, 3, 31), APR1 = day(2024, 4, 1);

    static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        // clear sets every time field to zero, so the result is local midnight with no
        // milliseconds left over from the current time.
        c.clear();
        // Calendar months count from zero, hence m - 1.
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    /** Each test has its own files, so the database a test opened (held statically) is closed and dropped. */
    @After
    public void tearDown() throws Exception {
        closeDatabases();
    }

    public static void closeDatabases() throws Exception {
        for (Class<?> c : new Class<?>[]{DB.class, GoodsDB.class}) {
            // The field is private, so it is read by reflection; the test depends on the field
            // keeping this name.
            Field f = c.getDeclaredField("weakReference");
            f.setAccessible(true);
            WeakReference<?> ref = (WeakReference<?>) f.get(null);
            // Only a database that is still held gets closed; a cleared reference is simply
            // dropped.
            if (ref != null && ref.get() != null) ((RoomDatabase) ref.get()).close();
            // Setting the field to null makes the next DAO call open the database again, which the
            // migration test needs after editing the file.
            f.set(null, null);
        }
    }

    static HourlyWorkBean work(long day, String price, float hours) {
        HourlyWorkBean bean = new HourlyWorkBean();
        // Time is stored as the day's milliseconds in text, so MAR31 becomes its decimal string.
        bean.setTime(day + "");
        // Building the BigDecimal from a string keeps its scale, so 25.50 reads back as 25.50 and
        // not 25.5.
        bean.setPrice(new BigDecimal(price));
        bean.setWorkTime(hours);
        bean.setVersion(1);
        return bean;
    }

    @Test
    public void hourlyWorkAndPriceType() {
        long id = DB.workDao().insert(work(MAR31, "25.50", 8.5f));
        DB.workDao().insert(work(APR1, "20", 1));

        // The range MAR1 to MAR31 takes the MAR31 row and leaves out APR1, so exactly one row
        // comes back.
        List<HourlyWorkBean> month = DB.workDao().selectTimeSpace(MAR1, MAR31);
        assertEquals(1, month.size());
        assertEquals("25.50", month.get(0).getPrice().toString());
        HourlyWorkBean saved = DB.workDao().selectTime(MAR31).get(0);
        assertEquals(id, saved.getId());
        saved.setWorkTime(4f);
        saved.setRemake("夜班");
        DB.workDao().upDate(saved);
        assertEquals(4f, DB.workDao().selectId(id).getWorkTime(), 0f);
        assertEquals("夜班", DB.workDao().selectId(id).getRemake());
        DB.workDao().del(saved);
        assertNull(DB.workDao().selectId(id));
        // After the delete, only the APR1 record is left.
        assertEquals(1, DB.workDao().select().size());
        Parcel parcel = Parcel.obtain(); // an entry without a price goes through a parcel, as in an extra
        new HourlyWorkBean().writeToParcel(parcel, 0);
        // Reading must start at position 0, where writing began.
        parcel.setDataPosition(0);
        assertNull(HourlyWorkBean.CREATOR.createFromParcel(parcel).getPrice());

        PriceTypeBean deduction = new PriceTypeBean("1", 1, 2, "房租", false);
        deduction.setDate("202403");
        deduction.setPrice("800");
        Long priceId = DB.priceTypeDao().insert(deduction);
        // Price types are kept per month as yyyyMM text, and April has none.
        assertTrue(DB.priceTypeDao().select("202404").isEmpty());
        PriceTypeBean read = DB.priceTypeDao().select("202403").get(0);
        assertEquals("房租", read.getName());
        read.setPrice("750");
        DB.priceTypeDao().upDate(read);
        assertEquals("750", DB.priceTypeDao().selectById(priceId).getPrice());
        DB.priceTypeDao().del(read);
        assertNull(DB.priceTypeDao().selectById(priceId));
        assertTrue(DB.priceTypeDao().select().isEmpty());
    }

    /** A version-2 file (no PriceTypeBean table yet) is migrated to 3 and keeps its rows. */
    @Test
    public void version2FileMigrates() throws Exception {
        long id = DB.workDao().insert(work(MAR1, "18", 2));
        // The held instance is closed and dropped so the file can be edited directly and the next
        // DAO call reopens it.
        closeDatabases();
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("overtime.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Removing the PriceTypeBean table and setting version 2 makes the file look like one
        // written before that table existed.
        file.execSQL("DROP TABLE PriceTypeBean");
        file.setVersion(2);
        file.close();

        // Reopening the file runs the migration, and the row inserted earlier still reads back
        // with its price.
        assertEquals("18", DB.workDao().selectId(id).getPrice().toString());
        // The insert succeeds, which shows the migration created the PriceTypeBean table again.
        DB.priceTypeDao().insert(new PriceTypeBean("0", 1, 2, "餐补", false));
        assertEquals(1, DB.priceTypeDao().select().size());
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

        // The edges match the work records: the APR1 good lies outside March.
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
        // A range that ends at APR1 includes that day, so the April good is the one row left.
        assertEquals(1, GoodsDB.goodsDao().selectTimeSpace(MAR1, APR1).size());

        for (String name : new String[]{"螺丝", "垫片"}) {
            GoodsCategoryBean category = new GoodsCategoryBean();
            category.setName(name);
            GoodsDB.goodsCategoryDao().insert(category);
        }
        // The test expects categories in the order they were inserted, so index 1 is the second
        // one added.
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
        // Checks that the selected flag, the generated id and the selected icon all survive
        // storage.
        assertTrue(read.isSelect() && read.getId() > 0 && read.getIconIdSelect() == 2);
        read.setPrice("35.5");
        GoodsDB.goodsPriceTypeDao().upDate(read);
        assertEquals("35.5", GoodsDB.goodsPriceTypeDao().select("202403").get(0).getPrice());
        GoodsDB.goodsPriceTypeDao().del(read);
        assertTrue(GoodsDB.goodsPriceTypeDao().select("202403").isEmpty());
    }
}
