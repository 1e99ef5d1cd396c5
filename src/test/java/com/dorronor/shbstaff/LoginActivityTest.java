package com.dorronor.shbstaff;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorronor.shbstaff.activity.MainActivity;
import com.dorronor.shbstaff.model.Data;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void loginStoresTheStaffAndOpensMain() throws Exception {
        Intent next = Backend.login();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", Hawk.<Data>get("user").staff_id);
        assertEquals(Hawk.get("token"), com.dorronor.shbstaff.model.Api.TOKEN);
    }
}
