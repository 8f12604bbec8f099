/*
 * Runs one play session of an emoji-guessing quiz for the category named by the "quiz" intent
 * extra. onCreate hides the status bar, then initiate binds the views, sets the category's lives,
 * draws a random set of questions from the database and builds the first puzzle; the Unity banner
 * and interstitial are set up after that. loadEmojiQuestion turns the current Emoji's name into
 * blank answer slots and a shuffled pool of letter tiles, which the two adapters display and which
 * showHint edits. Lives are kept in lifeLine and mirrored by five heart images: each hint spends
 * one, and reaching exactly one life opens a popup that trades an interstitial ad for one more.
 * The answer, the tile pool and CommonHelper.user_submit_answer are shared state, and both
 * adapters are handed this activity.
 */
package com.selneren.emojiquiz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selneren.emojiquiz.adapter.AnswerAdapter;
import com.selneren.emojiquiz.adapter.SuggestionAdapter;
import com.selneren.emojiquiz.db.EmojiQuizDAO;
import com.selneren.emojiquiz.db.QuizDatabase;
import com.selneren.emojiquiz.helper.CommonHelper;
import com.selneren.emojiquiz.helper.QuizConstantHelper;
import com.selneren.emojiquiz.model.Emoji;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    public ImageView imageViewEmoji, imageViewBack, imageViewMenu, imageViewTitle;
    public ImageView imageViewHint, imageViewHelp;
    /**
     * Hearts are hidden starting from imageViewLife1, so the hearts still showing are the ones
     * toward imageViewLife5.
     */
    public ImageView imageViewLife1, imageViewLife2, imageViewLife3, imageViewLife4, imageViewLife5;

    /**
     * correct_answer is the current Emoji's name and answer holds its characters, spaces included;
     * quiz is the category key taken from the intent.
     */
    public String correct_answer, quiz;
    public char[] answer;
    public GridView gridViewAnswer, gridViewSuggestion;
    public AnswerAdapter answerAdapter;
    public SuggestionAdapter suggestionAdapter;
    /**
     * Letter tiles for the current question, one string per tile. A tile used by a hint is
     * replaced with the string "null" rather than removed, so the other tiles keep their positions
     * in the grid.
     */
    public List<String> suggestSource = new ArrayList<>();
    /**
     * Questions drawn for this session. It stays null if quiz matches none of the categories in
     * initiate.
     */
    public ArrayList<Emoji> emojiQuestionList;
    public LinearLayout layout_EmojiQuestion, layout_Hint;
    public TextView textViewQuestionCount;
    /**
     * One fragment instance, shown and dismissed around each question load.
     */
    ProgressFragment progressFragment = ProgressFragment.newInstance();
    private QuizDatabase quizDatabase;

    /**
     * lifeLine has no initializer and is set by setLifeLines. questionNo indexes emojiQuestionList
     * and starts at the first question.
     */
    public int lifeLine, questionNo = 0;
    private Emoji correctEmoji;
    public Animation nextAnim;

    LinearLayout banner_ad;
    Dialog dialog;
    /**
     * Unity identifiers and the test flag, read from resources in initiate. LoadBannerAd and
     * LoadInterstitialAd use them, so they must be set first.
     */
    String GameID, BannerID, InterID;
    Boolean TestMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

//Hide Status Bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // initiate must run before the two ad calls because it is what reads the Unity IDs and the
        // test flag.
        initiate(); //Initiate View Layout
        LoadBannerAd();
        LoadInterstitialAd();
    }

    /**
     * The launching intent must carry the "quiz" extra, because switching on a null string throws
     * NullPointerException. An unknown category leaves emojiQuestionList null and shows no
     * question; setLifeLines then leaves lifeLine at 0, so every heart is hidden.
     */
    public void initiate(){
        banner_ad = findViewById(R.id.banner_ad);
        /** Unity Ads **/
        GameID = getResources().getString(R.string.game_id);
        BannerID = getResources().getString(R.string.bannar_ad_id);
        InterID = getResources().getString(R.string.interstitial_ad_id);
        TestMode = getResources().getBoolean(R.bool.test_mode);

        // One animation instance is shared by both layouts that the category branch starts below.
        nextAnim = AnimationUtils.loadAnimation(this,R.anim.slide_left);

        //Initiate Hint and Emoji Question Layout
        layout_Hint = findViewById(R.id.layout_Hint);
        layout_EmojiQuestion = findViewById(R.id.layout_EmojiQuestion);

        //Initiate GridView
        gridViewAnswer = findViewById(R.id.gridViewAnswer);
        gridViewSuggestion = findViewById(R.id.gridViewSuggestion);

        //Initiate Layout Element
        imageViewEmoji = findViewById(R.id.imageViewEmoji);
        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewMenu = findViewById(R.id.imageViewMenu);
        imageViewTitle = findViewById(R.id.imageViewTitle);
        imageViewLife1 = findViewById(R.id.imageViewLife1);
        imageViewLife2 = findViewById(R.id.imageViewLife2);
        imageViewLife3 = findViewById(R.id.imageViewLife3);
        imageViewLife4 = findViewById(R.id.imageViewLife4);
        imageViewLife5 = findViewById(R.id.imageViewLife5);
        imageViewHint = findViewById(R.id.imageViewHint);
        imageViewHelp = findViewById(R.id.imageViewHelp);
        textViewQuestionCount = findViewById(R.id.textViewQuestionCount);
        quiz = getIntent().getStringExtra("quiz");
        // Lives are set and surplus hearts hidden before the heart-beat animation starts.
        setLifeLines(quiz);
        animateLifeLines();

        // Opened here and passed to the DAO in whichever branch matches.
        quizDatabase = new QuizDatabase(MainActivity.this);

        // The branches differ only in the question-count constant and the title image; each then
        // slides both layouts in and loads the first question.
        switch (quiz) {
            case "animal":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.ANIMAL_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.animal_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "profession":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.PROFESSION_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.profession_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "sports":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.SPORT_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.sports_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "personality":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.PERSONALITY_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.personality_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "food":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.FOOD_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.food_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "brand":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.BRAND_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.brand_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "movie":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.MOVIE_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.movie_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
            case "country":
                emojiQuestionList = new EmojiQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.COUNTRY_QUESTION_COUNT);
                imageViewTitle.setImageResource(R.drawable.country_text_label);
                layout_EmojiQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadEmojiQuestion();
                break;
        }

        // Shows the current question's description; it costs no life.
        imageViewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpPopup();
                }
        });

        // Each tap reveals at most one letter and costs one life; see showHint.
        imageViewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHint();
            }
        });

        // Starts the category menu and finishes this activity, so this session is discarded.
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
                MainActivity.this.finish();
                }
        });

        // Opens settings without finishing this activity, so going back returns to the same
        // question.
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.ButtonClickSound(getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reveals one letter for one life. It takes the first unused tile whose letter occurs in the answer
     * but not yet in the submitted answer, and writes it into the first slot holding that letter.
     * Because of the contains check, a letter that appears twice is revealed at most once. With no
     * lives left or no such tile, the no-hint popup is shown instead.
     */
    public void showHint() {
        // With zero lives the tile scan is skipped and the no-hint popup is shown straight away.
        if(lifeLine > 0) {
        boolean isLetterFound = false;
        int source_index = 0;
        for (int i = 0; i < suggestSource.size(); i++) {
            // A tile qualifies when it is not a used "null" marker, its letter occurs in the
            // answer, and that letter is not yet in the submitted answer. Example: answer CAT,
            // nothing submitted, tiles X, A, T: X fails the second test and A is taken.
            if (!suggestSource.get(i).equals("null") && String.valueOf(answer).contains(String.valueOf(suggestSource.get(i).charAt(0))) && !(String.valueOf(CommonHelper.user_submit_answer).contains(String.valueOf(suggestSource.get(i).charAt(0))))) {
                char let = suggestSource.get(i).charAt(0);
                // Writes the letter into the first answer slot holding it; for CAT the A goes into
                // slot 1.
                for (int j = 0; j < answer.length; j++) {
                    if (let == answer[j]) {
                        CommonHelper.user_submit_answer[j] = let;
                        isLetterFound = true;
                        source_index = i;
                        break;
                    }
                }
                // Both grids get new adapters, so the revealed letter and the emptied tile show up
                // at once.
                AnswerAdapter hintAnswerAdapter = new AnswerAdapter(getApplicationContext(), CommonHelper.user_submit_answer, this);
                gridViewAnswer.setAdapter(hintAnswerAdapter);
                hintAnswerAdapter.notifyDataSetChanged();
                // Marks the tile as used instead of removing it, which keeps every other tile at
                // its index.
                suggestSource.set(source_index, "null");
                suggestionAdapter = new SuggestionAdapter(suggestSource, this, this);
                gridViewSuggestion.setAdapter(suggestionAdapter);
                suggestionAdapter.notifyDataSetChanged();
                    // Each revealed letter costs one life. Landing on exactly one opens the ad
                    // offer: for example 2 lives, one hint, 1 life, popup.
                    if(lifeLine > 0) {
                        lifeLine--;
                    loadLifeLines(lifeLine);
                    if(lifeLine == 1) {
                        showAdPopup();
                        }
                    }
                }
            // Stops the outer scan after the first qualifying tile, so a call reveals one letter
            // at most.
            if (isLetterFound)
                break;

        }
        // Reached when every tile is used or no unused tile has an answer letter that is still
        // missing from the submitted answer.
        if (!isLetterFound) {
            showNoHintPopup();
            }
        } else {
            showNoHintPopup();
            }
    }

    /**
     * Tells the player no hint is available; its OK button only closes the popup.
     */
    private void showNoHintPopup() {
        CommonHelper.PopupWindowSound(getApplicationContext());
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_nohint_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOK = dialog.findViewById(R.id.buttonHelpOk);

        dialog.show();
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                }
        });
    }

    public void showHelpPopup() {
        CommonHelper.PopupWindowSound(getApplicationContext());
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_help_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOK = dialog.findViewById(R.id.buttonHelpOk);
        TextView help_text = dialog.findViewById(R.id.textViewHelp);
        ImageView emoji_image = dialog.findViewById(R.id.imageViewEmoji);
        // Read from questionNo at tap time, so the popup matches the question on screen.
        correctEmoji = emojiQuestionList.get(questionNo);

        // The drawable is looked up by name: the Emoji's image string, lowercased, searched among
        // this package's drawable resources.
        emoji_image.setImageResource(getResources().getIdentifier(correctEmoji.getImage().toLowerCase(),"drawable", getPackageName()));
        help_text.setText(correctEmoji.getDescription());

        dialog.show();
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                }
        });
    }

    /**
     * Offered when lives drop to one. OK closes the popup, tries to show the interstitial and adds
     * one life whether or not an ad appeared; Cancel only closes it.
     */
    public void showAdPopup() {
        CommonHelper.PopupWindowSound(getApplicationContext());
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_dialog_show_ad);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonOK = dialog.findViewById(R.id.buttonAdOk);
        Button buttonCancel = dialog.findViewById(R.id.buttonAdCancel);

        dialog.show();
        buttonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShowInterstitialAd();
                lifeLine++;
                // addLifeLine sets all five hearts from the new count, bringing back the heart
                // that loadLifeLines hid. Example: 1 life, OK, 2 lives, hearts 4 and 5 visible.
                addLifeLine(lifeLine);
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void showProgressDialog() {
        progressFragment.show(getSupportFragmentManager(), "");
    }

    public void stopProgressDialog() {
        progressFragment.dismiss();
    }

    /**
     * Needs a non-empty emojiQuestionList and a questionNo within its range. It sets the counter
     * and emoji image, rebuilds the answer arrays and the tile pool, then attaches both adapters.
     */
    public void loadEmojiQuestion() {
        showProgressDialog();
        // The counter is one-based: questionNo 0 in a list of 10 shows 1/10.
        textViewQuestionCount.setText(String.valueOf(questionNo + 1) + "/" + String.valueOf(emojiQuestionList.size()));
        correctEmoji = emojiQuestionList.get(questionNo);
        imageViewEmoji.setImageResource(getResources().getIdentifier(correctEmoji.getImage().toLowerCase(),"drawable", getPackageName()));

        correct_answer = correctEmoji.getName();
        answer = correct_answer.toCharArray();
        // A new submitted-answer array with one slot per answer character; every slot holds char
        // zero until a hint fills it.
        CommonHelper.user_submit_answer = new char[answer.length];
        suggestSource.clear();
        for (char a : answer) {
            suggestSource.add(String.valueOf(a));
        }

        // Spaces do not become tiles; setupNullList shows them as fixed '_' slots instead.
        suggestSource.removeAll(Arrays.asList(null," "));
        Random random = new Random();
        // At least 16 tiles, more for long answers, counted over answer.length with spaces
        // included: 8 characters give 12, so 16; 12 give 18; 11 give 16.5, which stays at 16.
        int set_display_letter = answer.length * 1.5 > 16 ? (int)(answer.length * 1.5) : 16;

        // Fillers are added after the answer's letters, spaces left out, until set_display_letter
        // tiles stand. The bound is always above answer.length, so the loop, and the shuffle in
        // it, runs at least once.
        for (int i = suggestSource.size(); i < set_display_letter; i++) {
            // Fillers are random picks from CommonHelper.alphabet_character, so a filler may
            // repeat a letter of the answer.
            suggestSource.add(CommonHelper.alphabet_character[random.nextInt(CommonHelper.alphabet_character.length)]);
            Collections.shuffle(suggestSource);
        }

        stopProgressDialog();

        // The answer grid starts from the blank pattern that setupNullList builds.
        answerAdapter = new AnswerAdapter(this, setupNullList(), this);
        suggestionAdapter = new SuggestionAdapter(suggestSource, this, this);
        answerAdapter.notifyDataSetChanged();
        suggestionAdapter.notifyDataSetChanged();
        gridViewAnswer.setAdapter(answerAdapter);
        gridViewSuggestion.setAdapter(suggestionAdapter);
    }

    /**
     * Each of the five hearts gets its own heart_beat animation instance.
     */
    private void animateLifeLines() {
        imageViewLife1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_beat));
        imageViewLife2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_beat));
        imageViewLife3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_beat));
        imageViewLife4.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_beat));
        imageViewLife5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.heart_beat));
    }

    /**
     * Maps the category key to its life-count constant and hides the surplus hearts. A key with no
     * case leaves lifeLine unchanged.
     */
    public void setLifeLines(String quizCategory) {
        switch(quizCategory) {
            case "animal" :
                lifeLine = QuizConstantHelper.ANIMAL_LIFE_COUNT;
                break;
            case "profession" :
                lifeLine = QuizConstantHelper.PROFESSION_LIFE_COUNT;
                break;
            case "sports" :
                lifeLine = QuizConstantHelper.SPORT_LIFE_COUNT;
                break;
            case "personality" :
                lifeLine = QuizConstantHelper.PERSONALITY_LIFE_COUNT;
                break;
            case "food" :
                lifeLine = QuizConstantHelper.FOOD_LIFE_COUNT;
                break;
            case "brand" :
                lifeLine = QuizConstantHelper.BRAND_LIFE_COUNT;
                break;
            case "movie" :
                lifeLine = QuizConstantHelper.MOVIE_LIFE_COUNT;
                break;
            case "country" :
                lifeLine = QuizConstantHelper.COUNTRY_LIFE_COUNT;
                break;
        }
        loadLifeLines(lifeLine);
    }

    /**
     * Only hides hearts, starting with imageViewLife1, and never shows one again. Counts above 5
     * or below 0 match no case and change nothing. Example: 3 hides hearts 1 and 2.
     */
    public void loadLifeLines(int lifeline) {
        switch(lifeline) {
            case 5:
                break;
            case 4:
                imageViewLife1.setVisibility(View.INVISIBLE);
                break;
            case 3:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                break;
            case 0:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                imageViewLife5.setVisibility(View.INVISIBLE);
            }
        }

    /**
     * Sets the visibility of all five hearts for the given count, so unlike loadLifeLines it can
     * show hearts again. The parameter shadows the lifeLine field.
     */
    public void addLifeLine(int lifeLine) {
        switch(lifeLine) {
            case 5:
                imageViewLife1.setVisibility(View.VISIBLE);
                imageViewLife2.setVisibility(View.VISIBLE);
                imageViewLife3.setVisibility(View.VISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 4:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.VISIBLE);
                imageViewLife3.setVisibility(View.VISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 3:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.VISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 2:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 1:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 0:
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                imageViewLife5.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Blank pattern for the answer grid: each space in the answer becomes '_' and every other
     * position ' '. Example: ICE CREAM gives three blanks, '_', then five blanks.
     */
    public char[] setupNullList() {
        char[] arrayNull = new char[answer.length];
        for (int i = 0; i < answer.length; i++) {
            if (answer[i] == ' ')
                arrayNull[i] = '_';
            else
                arrayNull[i] = ' ';
        }
        return arrayNull;
    }

    /**
     * Initializes Unity Ads with the game ID and test flag, then loads a 320x50 banner and adds it
     * to the banner_ad container.
     */
    public void LoadBannerAd() {
        banner_ad = findViewById(R.id.banner_ad);
        UnityAds.initialize(this, GameID, TestMode);
        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        banner_ad.addView(bottomBanner);
    }

    /**
     * Loads the interstitial at once if Unity Ads reports it is initialized. Otherwise it retries
     * once after 3000 ms without checking again.
     */
    public void LoadInterstitialAd() {
        if(UnityAds.isInitialized()){
            UnityAds.load(InterID);
        }else{
            // A Handler built with no Looper argument posts to the calling thread's looper, here
            // the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(InterID);
                }
            }, 3000);
        }
    }

    /**
     * Shows the interstitial only when Unity Ads is initialized, then always asks for the next
     * one.
     */
    public void ShowInterstitialAd() {
        if(UnityAds.isInitialized()){
            UnityAds.show(this, InterID);
        }
        LoadInterstitialAd();
    }

}
