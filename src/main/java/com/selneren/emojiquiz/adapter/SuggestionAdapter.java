/*
 * Drives the grid of suggested letters on the quiz screen and holds the rules for a tap. A tapped
 * letter that occurs in MainActivity.answer fills the first empty matching slot of the shared
 * CommonHelper.user_submit_answer, and both grids are then rebuilt from the new state. A letter
 * not in the answer, or one whose matching slots are all filled, costs a heart through
 * MainActivity.lifeLine. After each accepted tap the filled slots are compared with the correct
 * answer; a match moves to the next question after a short delay, or ends the quiz once all
 * questions are done.
 */
package com.selneren.emojiquiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.selneren.emojiquiz.GameOverActivity;
import com.selneren.emojiquiz.MainActivity;
import com.selneren.emojiquiz.R;
import com.selneren.emojiquiz.helper.CommonHelper;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {

    private List<String> suggestSource;
    private Context context;
    private MainActivity mainActivity;

    public SuggestionAdapter(List<String> suggestSource, Context context, MainActivity mainActivity) {
        this.suggestSource = suggestSource;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount() {
        return suggestSource.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Button view;

        if (convertView == null) {

            // The string "null" marks a letter already used. Its button is invisible and has no
            // listener, but still takes up its cell, so the other letters keep their grid
            // positions.
            if (suggestSource.get(position).equals("null")) {
                view = new Button(context);
                view.setBackgroundResource(R.drawable.letter_frame);
                view.setPadding(8, 8, 8, 8);
                view.setTextSize(20);
                view.setVisibility(View.INVISIBLE);
            } else {
                view = new Button(context);
                view.setPadding(8, 8, 8, 8);
                view.setBackgroundResource(R.drawable.letter_frame);
                view.setTextColor(Color.WHITE);
                view.setText(suggestSource.get(position));
                view.setTextSize(20);
                view.setAllCaps(true);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works on the whole suggestion string but fills only its first character.
                        // For example, with answer "CAT", tapping "A" passes the check and fills
                        // slot 1.
                        if (String.valueOf(mainActivity.answer).contains(suggestSource.get(position))) {
                            boolean fillIn = false;
                            char fillLetter = suggestSource.get(position).charAt(0);
                            // Stops at the first slot that holds the same letter and is still
                            // '\0', so a letter appearing twice in the answer needs two taps. If
                            // every matching slot is filled, fillIn stays false.
                            for (int i = 0; i < mainActivity.answer.length; i++) {
                                //if letter in submitted answer is correct then fill in blank space
                                if (fillLetter == mainActivity.answer[i] && CommonHelper.user_submit_answer[i] == '\0') {
                                    CommonHelper.user_submit_answer[i] = fillLetter;
                                    fillIn = true;
                                    break;
                                }
                            }
                            //reload the input field
                            AnswerAdapter adapter = new AnswerAdapter(context, CommonHelper.user_submit_answer, mainActivity);
                            // A new AnswerAdapter is set because that adapter only styles freshly
                            // built buttons, so the newly filled letter shows up.
                            mainActivity.gridViewAnswer.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            // Only an accepted letter is removed, by turning its entry into "null"
                            // and rebuilding the suggestion grid. A letter that was already used
                            // up in the answer takes the wrong path below.
                            if (fillIn) {
                                // clear the selected word
                                mainActivity.suggestSource.set(position, "null");
                                mainActivity.suggestionAdapter = new SuggestionAdapter(mainActivity.suggestSource, context, mainActivity);
                                mainActivity.gridViewSuggestion.setAdapter(mainActivity.suggestionAdapter);
                                mainActivity.suggestionAdapter.notifyDataSetChanged();
                            } else {
                                CommonHelper.WrongAnswerSound(context);
                                // The game ends only once lifeLine drops below zero, so a value of
                                // 0 still allows play. For example, 0 becomes -1 and the failure
                                // screen opens, while 2 becomes 1, the hearts are redrawn and the
                                // ad offer appears.
                                mainActivity.lifeLine--;
                                // Check to see if all hearts are lost
                                // Launch GameOver Activity with failure status if all hearts are lost
                                if (mainActivity.lifeLine < 0) {
                                    Intent buttonIntent = new Intent(context, GameOverActivity.class);
                                    buttonIntent.putExtra("status", "failed");
                                    buttonIntent.putExtra("quiz", mainActivity.quiz);
                                    context.startActivity(buttonIntent);
                                    mainActivity.finish();
                                } else {
                                    mainActivity.loadLifeLines(mainActivity.lifeLine);

                            /*
                              When there is only 1 heart left and the user submits a wrong answer
                              call the showAdPopup method to allow the user to unlock more hearts
                             */

                                    if (mainActivity.lifeLine == 1) {
                                        mainActivity.showAdPopup();
                                    }
                                }
                            }
                            //check if user submit correct answer
                            String result = "";
                            // Rebuilds the player's answer as a string, with '\0' slots turned
                            // into spaces. Positions never filled therefore line up with any
                            // spaces in correct_answer, so an answer like "NEW YORK" can match
                            // without a space being entered.
                            for (char i : CommonHelper.user_submit_answer) {
                                if (i != '\0') // If the character is not "null"
                                {
                                    result += String.valueOf(i);
                                } else
                                    // Unfilled positions count as spaces
                                    result += " ";
                            }
                            if (result.equals(mainActivity.correct_answer)) {
                                CommonHelper.CorrectAnswerSound(context);
                                // A single 500 ms timer with an empty onTick delays moving on, so
                                // the correct-answer sound and the full answer stay visible for a
                                // moment.
                                CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        // increment the question number
                                        mainActivity.questionNo++;
                                        // After the count is incremented, an interstitial ad is
                                        // shown on reaching question numbers 2, 10 and 19.
                                        if (mainActivity.questionNo == 2 || mainActivity.questionNo == 10 || mainActivity.questionNo == 19) {
                                            mainActivity.ShowInterstitialAd();
                                        }
                                        // questionNo counts questions answered, from zero. For
                                        // example, with 20 questions, going from 19 to 20 meets
                                        // the size and opens the pass screen instead of loading a
                                        // question.
                                        if (mainActivity.questionNo >= mainActivity.emojiQuestionList.size()) {
                                            Intent buttonIntent = new Intent(context, GameOverActivity.class);
                                            buttonIntent.putExtra("status", "passed");
                                            buttonIntent.putExtra("quiz", mainActivity.quiz);
                                            context.startActivity(buttonIntent);
                                            mainActivity.finish();
                                        } else {
                                            // The shared answer buffer is reset to all '\0' so the
                                            // next question starts with no letters filled.
                                            CommonHelper.user_submit_answer = new char[mainActivity.correct_answer.length()];
                                            // Load the new answer grid for the next question
                                            AnswerAdapter newAnswerAdapter = new AnswerAdapter(context, mainActivity.setupNullList(), mainActivity);
                                            mainActivity.gridViewAnswer.setAdapter(newAnswerAdapter);
                                            newAnswerAdapter.notifyDataSetChanged();

                                            // Load the new word suggestion grid for the next question
                                            mainActivity.suggestionAdapter = new SuggestionAdapter(mainActivity.suggestSource, context, mainActivity);
                                            mainActivity.gridViewSuggestion.setAdapter(mainActivity.suggestionAdapter);
                                            mainActivity.suggestionAdapter.notifyDataSetChanged();

                                            // Animate the question, answer, suggestion and hint views
                                            mainActivity.layout_EmojiQuestion.startAnimation(mainActivity.nextAnim);
                                            mainActivity.gridViewAnswer.startAnimation(mainActivity.nextAnim);
                                            mainActivity.gridViewSuggestion.startAnimation(mainActivity.nextAnim);
                                            mainActivity.layout_Hint.startAnimation(mainActivity.nextAnim);

                                            // Loads the next question's emoji and data after the
                                            // grids have been replaced and their animations
                                            // started.
                                            mainActivity.loadEmojiQuestion();
                                        }
                                    }
                                };
                                countDownTimer.start();
                            }

                        } else {
                            // A letter that is not in the answer at all leaves both grids
                            // unchanged and takes the same heart rules: below zero ends the game,
                            // and exactly one left offers the ad popup.
                            CommonHelper.WrongAnswerSound(context);
                            mainActivity.lifeLine--;
                            // Check to see if all hearts are lost
                            // Launch GameOver Activity with failure status if all hearts are lost
                            if (mainActivity.lifeLine < 0) {
                                Intent buttonIntent = new Intent(context, GameOverActivity.class);
                                buttonIntent.putExtra("status", "failed");
                                buttonIntent.putExtra("quiz", mainActivity.quiz);
                                context.startActivity(buttonIntent);
                                mainActivity.finish();
                            } else {
                                mainActivity.loadLifeLines(mainActivity.lifeLine);

                            /*
                              When there is only 1 heart left and the user submits a wrong answer
                              call the showAdPopup method to allow the user to unlock more hearts
                             */

                                if (mainActivity.lifeLine == 1) {
                                    mainActivity.showAdPopup();
                                }
                            }
                        }
                    }
                });
            }
        } else {
            // A recycled button is reused as it is; its text and click listener stay as they were
            // set when it was built.
            view = (Button) convertView;
        }

        return view;
    }
}
