/*
 * Reaches SettingsActivity the way a user does, from a round's menu button, and checks its banner
 * and close button, the mail chooser, the sound switch that persists across screens and silences
 * all four sounds, and the store link with its web fallback.
 */
package com.selneren.emojiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;

import com.selneren.emojiquiz.helper.CommonHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTest {

    /** Opens the settings from a round's menu button. */
    static Activity settings() throws Exception {
        MainActivity round = RoundTest.round(0);
        round.imageViewMenu.performClick();
        // The Intent the menu button started is used to build the settings screen, which
        // Robolectric does not start on its own.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(round).getNextStartedActivity()).setup().get();
    }

    @Test
    public void settingsShowABannerAndClose() throws Exception {
        Activity settings = settings();
        // One child in the banner container means one banner view was added.
        assertEquals(1, ((LinearLayout) settings.findViewById(R.id.banner_ad)).getChildCount());
        settings.findViewById(R.id.imageViewClose).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void mailOpensAnEmailChooserAndCloses() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.imageViewMail).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail Intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a mailto URI the scheme-specific part is the recipient address.
        assertEquals("contact@studio.example", mail.getData().getSchemeSpecificPart());
        assertTrue(mail.hasExtra(Intent.EXTRA_SUBJECT));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void soundSwitchIsKeptAndSilencesEverySound() throws Exception {
        Activity settings = settings();
        // The preference defaults to on, so a fresh test starts unmuted.
        assertEquals(R.drawable.unmute_button, RoundTest.drawable(settings.findViewById(R.id.imageViewSound)));
        settings.findViewById(R.id.imageViewSound).performClick();
        assertEquals(R.drawable.mute_button, RoundTest.drawable(settings.findViewById(R.id.imageViewSound)));

        // A second round and settings screen read the stored preference, showing it outlives the
        // first screen.
        Activity reopened = settings();
        assertEquals(R.drawable.mute_button, RoundTest.drawable(reopened.findViewById(R.id.imageViewSound)));
        int[] sounds = {R.raw.button_click, R.raw.popup_window, R.raw.wrong_answer, R.raw.correct_answer};
        // Counts are taken after the reopening, whose own tile click is silent anyway with sound
        // off.
        int[] before = new int[4];
        for (int i = 0; i < 4; i++) {
            before[i] = played(sounds[i]);
        }
        CommonHelper.ButtonClickSound(reopened);
        CommonHelper.PopupWindowSound(reopened);
        CommonHelper.WrongAnswerSound(reopened);
        CommonHelper.CorrectAnswerSound(reopened);
        for (int i = 0; i < 4; i++) {
            // With sound off none of the four sounds creates a player, so no count moves.
            assertEquals(before[i], played(sounds[i]));
        }

        reopened.findViewById(R.id.imageViewSound).performClick();
        assertEquals(R.drawable.unmute_button, RoundTest.drawable(reopened.findViewById(R.id.imageViewSound)));
        CommonHelper.CorrectAnswerSound(reopened);
        // Turning sound back on lets the next sound play again.
        assertEquals(before[3] + 1, played(R.raw.correct_answer));
    }

    @Test
    public void appsOpensTheStoreOrElseTheWebPage() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.imageViewApps).performClick();
        // By default Robolectric records any started Intent without resolving it, so the market
        // link is taken as is.
        assertEquals("market", shadowOf(settings).getNextStartedActivity().getData().getScheme());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio&c=apps"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler for the web page only and turns on activity checks, so the market
        // Intent now fails to resolve and the screen must fall back to the web link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.imageViewApps).performClick();
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
        // Unlike mail, the store link leaves settings open.
        assertFalse(settings.isFinishing());
    }
}
