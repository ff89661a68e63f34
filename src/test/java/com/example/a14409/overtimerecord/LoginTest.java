package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.jalbedor.login.ui.UserLoginActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Sign-in and the cloud sync of the records, from the app's screens against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Context ctx;

    @Before
    public void setUp() {
        Backend.start();
        ctx = RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (network answers come back on it). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void signInStoresTheUserAndReturnsOk() {
        UserLoginActivity a = Robolectric.buildActivity(UserLoginActivity.class, new Intent(ctx, UserLoginActivity.class)).setup().get();
        a.findViewById(R.id.tv_wx_login).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(SharedPUtils.getUserSuccess(ctx));
        String id = SharedPUtils.getUserLogin(ctx).getUserid();
        assertTrue(Backend.ACCOUNTS.values().stream().anyMatch(u -> u.get("userid").getAsString().equals(id)));
    }
}
