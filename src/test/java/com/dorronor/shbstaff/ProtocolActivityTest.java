package com.dorronor.shbstaff;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorronor.shbstaff.activity.NewLoginActivity;
import com.dorronor.shbstaff.activity.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void showsTheServersAgreementAndConfirmOpensLogin() throws Exception {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView content = activity.findViewById(R.id.p_content);
        Backend.waitUntil(() -> shadowOf(content).getLastLoadedUrl() != null);
        assertEquals(com.dorronor.shbstaff.model.Api.BASE_URL + "agreement/privacy_protocol.html", shadowOf(content).getLastLoadedUrl());
        activity.findViewById(R.id.b_confirm).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
