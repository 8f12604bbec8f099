/*
 * Holds app-wide constants: the database file name, schema version and table name, then a question
 * count and a life count for each of eight categories.
 */
package com.selneren.emojiquiz.helper;

public class QuizConstantHelper {
    public static final String PUBNAME = "SampleStudio";
    public static final String APP_VERSION = "1.1.0";
    public static final String DATABASE_NAME = "emojiquizdb.db";
    public static final int DB_VERSION = 1;
    /**
     * EmojiQuizDAO joins this value into raw SQL, so it must stay a plain table identifier.
     */
    public static final String DB_TABLE = "emojiquiz";
    /**
     * All eight question counts are currently 20, and each category has its own constant, so one
     * can change without touching the others.
     */
    public static final int COUNTRY_QUESTION_COUNT = 20;
    public static final int ANIMAL_QUESTION_COUNT = 20;
    public static final int BRAND_QUESTION_COUNT = 20;
    public static final int MOVIE_QUESTION_COUNT = 20;
    public static final int FOOD_QUESTION_COUNT = 20;
    public static final int SPORT_QUESTION_COUNT = 20;
    public static final int PROFESSION_QUESTION_COUNT = 20;
    public static final int PERSONALITY_QUESTION_COUNT = 20;


    /**
     * All eight life counts are currently 5, one per category.
     */
    public static final int COUNTRY_LIFE_COUNT = 5;
    public static final int ANIMAL_LIFE_COUNT = 5;
    public static final int BRAND_LIFE_COUNT = 5;
    public static final int MOVIE_LIFE_COUNT = 5;
    public static final int FOOD_LIFE_COUNT = 5;
    public static final int SPORT_LIFE_COUNT = 5;
    public static final int PROFESSION_LIFE_COUNT = 5;
    public static final int PERSONALITY_LIFE_COUNT = 5;
}
