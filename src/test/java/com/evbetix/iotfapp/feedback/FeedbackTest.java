package com.evbetix.iotfapp.feedback;

import static com.evbetix.iotfapp.SignedInUser.open;
import static com.evbetix.iotfapp.SignedInUser.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    @Test
    public void feedbackReachesTheApiAndItsAnswerShows() throws Exception {
        Activity feedback = open(session.dashboard(), "Feedback");
        tap(feedback, R.id.feedback_comments, "Please add a night mode.", R.id.submit_feedback);
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Thank you"));
        assertEquals("Thank you, Speedy. We received your feedback.", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Please add a night mode."), session.user.feedback);

        // An empty message: the API's refusal shows, once.
        int shown = ShadowToast.shownToastCount();
        tap(feedback, R.id.feedback_comments, " ", R.id.submit_feedback);
        Waits.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Please tell"));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }
}
