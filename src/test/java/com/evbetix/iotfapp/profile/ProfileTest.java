package com.evbetix.iotfapp.profile;

import static com.evbetix.iotfapp.SignedInUser.open;
import static com.evbetix.iotfapp.SignedInUser.tap;
import static com.evbetix.iotfapp.SignedInUser.text;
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

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    @Test
    public void profileShowsTheDetailsAndTheChangedNickname() throws Exception {
        Activity dashboard = session.dashboard();
        session.user.firstname = "Thandi";
        session.user.surname = "Mokoena";
        session.user.emailAddress = "thandi@example.com";
        Activity profile = open(dashboard, "My profile");
        Waits.until(() -> text(profile, R.id.display_nickname_textview).length() > 0);
        assertEquals("Name: Thandi Mokoena", text(profile, R.id.display_name_textview));
        assertEquals("Cellphone: " + SignedInUser.CELL, text(profile, R.id.display_cellphone_textview));
        assertEquals("Nickname: Speedy", text(profile, R.id.display_nickname_textview));

        tap(profile, R.id.editNickname, "Steady", R.id.save_nickname_button);
        Waits.until(() -> text(profile, R.id.display_nickname_textview).equals("Nickname: Steady"));
        assertEquals("Your nickname was changed.", text(profile, R.id.save_nickname_error_textview));
        assertEquals("Steady", session.user.nickname);
    }
}
