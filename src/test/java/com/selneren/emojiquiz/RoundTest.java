/*
 * Plays rounds through MainActivity's package-visible fields and views: round opens a category as
 * the menu would, tap and answer click suggestion tiles, wrongTile and toLastHeart spend hearts,
 * and small helpers read drawables, visible hearts and ad log lines. The tests cover how questions
 * and tiles are dealt, hearts lost to wrong letters, the ad popup at the last heart, hints, help,
 * navigation and the banner; SettingsTest reuses round and drawable.
 */
package com.selneren.emojiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selneren.emojiquiz.db.QuizDatabase;
import com.selneren.emojiquiz.helper.CommonHelper;
import com.selneren.emojiquiz.model.Emoji;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class RoundTest extends AppTest {

    /** Starts the app, taps the category tile and opens the round it asks for. */
    static MainActivity round(int tile) throws Exception {
        // The menu Intent carries the tile's quiz key: 0 animal, 1 brand, 2 country, 3 food, 4
        // movie, 5 personality, 6 profession, 7 sports.
        Intent intent = MenuTest.tapTile(MenuTest.startApp(), tile);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void tap(MainActivity round, int tile) {
        // Clicks a view freshly built by the adapter for that position, so no layout pass of the
        // grid is needed.
        round.gridViewSuggestion.getAdapter().getView(tile, null, round.gridViewSuggestion).performClick();
    }

    /**
     * A tile still shown whose letter is not in the answer; the tiles are dealt again in the rare
     * case none is.
     */
    static int wrongTile(MainActivity round) {
        while (true) {
            for (int i = 0; i < round.suggestSource.size(); i++) {
                String letter = round.suggestSource.get(i);
                // Entries that read "null" are tiles already taken off the board and are skipped,
                // as is any letter found in the answer.
                if (!letter.equals("null") && !String.valueOf(round.answer).contains(letter)) {
                    return i;
                }
            }
            // Redeals the current question so a new set of tiles can be searched.
            round.loadEmojiQuestion();
        }
    }

    /** Taps a wrong tile four times, down to the last heart, and returns that tile. */
    static int toLastHeart(MainActivity round) {
        int wrong = wrongTile(round);
        // A round starts with five hearts, so four wrong taps leave one; a wrong tile stays on the
        // board, so the same index serves every tap.
        for (int i = 0; i < 4; i++) {
            tap(round, wrong);
        }
        return wrong;
    }

    static void answer(MainActivity round) {
        for (char letter : round.answer) {
            if (letter != ' ') {
                // indexOf finds the first tile with the letter, so a doubled letter works only
                // because a placed tile no longer matches and the next copy is found.
                tap(round, round.suggestSource.indexOf(String.valueOf(letter)));
            }
        }
        // Runs main-looper work posted up to half a second ahead, so delayed work after the last
        // letter, such as moving to the next question, has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static int drawable(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static int visibleHearts(MainActivity round) {
        int hearts = 0;
        for (View heart : new View[]{round.imageViewLife1, round.imageViewLife2, round.imageViewLife3, round.imageViewLife4, round.imageViewLife5}) {
            hearts += heart.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return hearts;
    }

    static int logged(String message) {
        int count = 0;
        // Counts exact messages under the "UnityAds" log tag, where the ad calls are written.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityAds")) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void roundShowsTwentyQuestionsOfTheCategory() throws Exception {
        MainActivity round = round(3);
        assertEquals(R.drawable.food_text_label, drawable(round.imageViewTitle));
        // Tile 3 is the food quiz, so the title shows the food label and the first of twenty
        // questions.
        assertEquals("1/20", round.textViewQuestionCount.getText().toString());
        assertEquals(20, round.emojiQuestionList.size());
        // Looks the current answer up in the question table to prove it comes from the chosen
        // category.
        Cursor categories = new QuizDatabase(round).getReadableDatabase().rawQuery("SELECT category FROM emojiquiz WHERE name = ?", new String[]{round.correct_answer});
        categories.moveToFirst();
        assertEquals("food", categories.getString(0));
        assertEquals(round.getResources().getIdentifier(round.emojiQuestionList.get(0).getImage(), "drawable", round.getPackageName()), drawable(round.imageViewEmoji));
        assertEquals(round.answer.length, round.gridViewAnswer.getAdapter().getCount());
        assertTrue(round.suggestSource.size() >= 16);
        List<String> tiles = new ArrayList<>(round.suggestSource);
        // Removing one tile per non-space letter checks that repeated letters get as many tiles as
        // they occur, e.g. two p tiles for apple.
        for (char letter : round.answer) {
            assertTrue(letter == ' ' || tiles.remove(String.valueOf(letter)));
        }
        assertEquals(5, visibleHearts(round));
    }

    @Test
    public void tilesLeaveOutSpacesAndNumberAtLeastSixteen() throws Exception {
        MainActivity round = round(3);
        // Replacing question 0 and reloading works because the round is still on its first
        // question.
        round.emojiQuestionList.set(0, new Emoji(0, "ice cream", "ice_cream", "food", "Cold"));
        round.loadEmojiQuestion();
        // Eight letters still give the minimum of sixteen tiles, with no tile for the space.
        assertEquals(16, round.suggestSource.size());
        assertFalse(round.suggestSource.contains(" "));
        // The space in "ice cream" is slot 3, shown as an invisible underscore.
        assertEquals('_', round.gridViewAnswer.getAdapter().getItem(3));
        assertEquals(View.INVISIBLE, round.gridViewAnswer.getAdapter().getView(3, null, round.gridViewAnswer).getVisibility());

        round.emojiQuestionList.set(0, new Emoji(0, "leonardo da vinci", "leonardo_da_vinci", "personality", "Mona Lisa"));
        round.loadEmojiQuestion();
        // Fifteen letters give twenty-five tiles, above the minimum.
        assertEquals(25, round.suggestSource.size());
    }

    @Test
    public void rightLetterFillsItsSlotAndWrongLetterCostsAHeart() throws Exception {
        MainActivity round = round(0);
        // Uses slot 1 when the answer starts with a space, so the letter placed is a real one.
        int slot = round.answer[0] == ' ' ? 1 : 0;
        int tile = round.suggestSource.indexOf(String.valueOf(round.answer[slot]));
        tap(round, tile);
        assertEquals(round.answer[slot], CommonHelper.user_submit_answer[slot]);
        // The used tile is hidden, and a right letter costs no heart and plays no wrong sound.
        assertEquals(View.INVISIBLE, round.gridViewSuggestion.getAdapter().getView(tile, null, round.gridViewSuggestion).getVisibility());
        assertEquals(5, round.lifeLine);
        assertEquals(0, played(R.raw.wrong_answer));

        tap(round, wrongTile(round));
        assertEquals(4, round.lifeLine);
        assertEquals(4, visibleHearts(round));
        assertEquals(1, played(R.raw.wrong_answer));
    }

    @Test
    public void lastHeartOffersAnAdAndAWrongTapWithoutHeartsFailsTheRound() throws Exception {
        MainActivity round = round(1);
        int wrong = toLastHeart(round);
        assertEquals(1, round.lifeLine);
        // Reaching the last heart opens the ad popup, recognised by its OK button.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAdOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonAdCancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With one heart left a wrong tap hides the last heart but the round goes on; only a wrong
        // tap with no hearts ends it as failed, with the quiz key passed on.
        tap(round, wrong);
        assertEquals(0, visibleHearts(round));
        assertFalse(round.isFinishing());
        tap(round, wrong);
        Intent gameOver = shadowOf(round).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        assertEquals("failed", gameOver.getStringExtra("status"));
        assertEquals("brand", gameOver.getStringExtra("quiz"));
        assertTrue(round.isFinishing());
    }

    @Test
    public void adPopupOkShowsTheInterstitialAndGivesAHeartBack() throws Exception {
        MainActivity round = round(2);
        toLastHeart(round);
        // Counted first so the check below sees just the show that the OK button triggers.
        int shown = logged("show Interstitial_Android");
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.buttonAdOk).performClick();
        assertFalse(popup.isShowing());
        assertEquals(shown + 1, logged("show Interstitial_Android"));
        // One heart plus the reward gives two; with two hearts the fourth icon shows and the third
        // is hidden.
        assertEquals(2, round.lifeLine);
        assertEquals(View.VISIBLE, round.imageViewLife4.getVisibility());
        assertEquals(View.INVISIBLE, round.imageViewLife3.getVisibility());
    }

    @Test
    public void answeringMovesOnAndTheLastAnswerPassesTheRound() throws Exception {
        MainActivity round = round(4);
        // The interstitial is loaded once when the round opens.
        assertEquals(1, logged("load Interstitial_Android"));
        String first = round.correct_answer;
        answer(round);
        assertEquals(1, played(R.raw.correct_answer));
        assertEquals("2/20", round.textViewQuestionCount.getText().toString());
        assertFalse(first.equals(round.correct_answer));
        assertEquals(round.answer.length, round.gridViewAnswer.getAdapter().getCount());

        for (int i = 1; i < 20; i++) {
            answer(round);
        }
        // Twenty answers show the interstitial three times in all.
        assertEquals(3, logged("show Interstitial_Android"));
        Intent gameOver = shadowOf(round).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        assertEquals("passed", gameOver.getStringExtra("status"));
        assertEquals("movie", gameOver.getStringExtra("quiz"));
    }

    @Test
    public void hintGivesALetterForAHeartAndNothingWithoutHearts() throws Exception {
        MainActivity round = round(5);
        // A hint costs one heart, fills exactly one slot with its correct letter and takes one
        // tile off the board.
        round.imageViewHint.performClick();
        assertEquals(4, round.lifeLine);
        int given = 0;
        for (int i = 0; i < round.answer.length; i++) {
            given += CommonHelper.user_submit_answer[i] == '\0' ? 0 : 1;
            assertTrue(CommonHelper.user_submit_answer[i] == '\0' || CommonHelper.user_submit_answer[i] == round.answer[i]);
        }
        assertEquals(1, given);
        assertTrue(round.suggestSource.contains("null"));

        // With no hearts the hint changes nothing and opens the help dialog instead.
        round.lifeLine = 0;
        round.imageViewHint.performClick();
        assertEquals(0, round.lifeLine);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.buttonHelpOk) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The tiles that the hint redrew still end the round.
        tap(round, wrongTile(round));
        assertEquals(GameOverActivity.class.getName(), shadowOf(round).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheEmojiAndItsDescription() throws Exception {
        MainActivity round = round(6);
        Emoji question = round.emojiQuestionList.get(0);
        // Help plays the popup sound once and shows the description with the same emoji image.
        round.imageViewHelp.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(question.getDescription(), ((TextView) help.findViewById(R.id.textViewHelp)).getText().toString());
        assertEquals(drawable(round.imageViewEmoji), drawable(help.findViewById(R.id.imageViewEmoji)));
        assertEquals(1, played(R.raw.popup_window));
        help.findViewById(R.id.buttonHelpOk).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void backOpensTheMenuAndEndsTheRoundWhileMenuOpensSettingsOverIt() throws Exception {
        MainActivity round = round(7);
        round.imageViewMenu.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(round).getNextStartedActivity().getComponent().getClassName());
        assertFalse(round.isFinishing());
        round.imageViewBack.performClick();
        assertEquals(MainMenuActivity.class.getName(), shadowOf(round).getNextStartedActivity().getComponent().getClassName());
        assertTrue(round.isFinishing());
        // Three clicks: the menu tile tapped inside round, the menu button and the back button.
        assertEquals(3, played(R.raw.button_click));
    }

    @Test
    public void roundShowsABannerInsideBannerAd() throws Exception {
        MainActivity round = round(0);
        LinearLayout banner = round.findViewById(R.id.banner_ad);
        assertEquals(1, banner.getChildCount());
        View ad = banner.getChildAt(0);
        assertTrue(ad instanceof BannerView);
        float density = round.getResources().getDisplayMetrics().density;
        // 320 by 50 dp converted to pixels and truncated, e.g. 480 by 75 at density 1.5.
        assertEquals((int) (320 * density), ad.getLayoutParams().width);
        assertEquals((int) (50 * density), ad.getLayoutParams().height);
    }
}
