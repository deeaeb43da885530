package com.evbetix.iotfapp.faq;

import static com.evbetix.iotfapp.SignedInUser.drawUntil;
import static com.evbetix.iotfapp.SignedInUser.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    @Test
    public void faqAnswersOpenAndCloseAndThePagesTurn() throws Exception {
        Activity dashboard = session.dashboard();
        Activity faq = open(dashboard, "FAQ");
        RecyclerView device = faq.findViewById(R.id.faq_device_queries_recyclerview);
        drawUntil(() -> device.getChildCount() == 2);
        View row = device.getChildAt(0);
        assertEquals("Why does the app need my location?", ((TextView) row.findViewById(R.id.faq_card_title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.faq_card_details).getVisibility());
        row.performClick();
        drawUntil(() -> device.getChildAt(0).findViewById(R.id.faq_card_details).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, device.getChildAt(1).findViewById(R.id.faq_card_details).getVisibility());
        device.getChildAt(0).performClick();
        drawUntil(() -> device.getChildAt(0).findViewById(R.id.faq_card_details).getVisibility() == View.GONE);

        Activity pages = open(dashboard, "How it works");
        ViewPager pager = pages.findViewById(R.id.slider_dots_viewPager);
        pager.setCurrentItem(2, false);
        drawUntil(() -> pager.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());
        View third = pager.getChildAt(0);
        assertEquals("Earn", ((TextView) third.findViewById(R.id.description)).getText().toString());
    }
}
