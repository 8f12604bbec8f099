/*
 * Creates and fills the question table on the first open and rebuilds it on any version change,
 * because onUpgrade drops the table and reruns onCreate, so every row comes back from the asset
 * file.
 */
package com.selneren.emojiquiz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selneren.emojiquiz.helper.QuizConstantHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Question database. On creation it fills DB_TABLE from assets/questions.txt, one question a line
 * as category|name|image|description.
 */
public class QuizDatabase extends SQLiteOpenHelper {

    /**
     * Kept for onCreate, which SQLiteOpenHelper calls on the first database open rather than in
     * this constructor.
     */
    private Context context;

    public QuizDatabase(Context context) {
        super(context, QuizConstantHelper.DATABASE_NAME, null, QuizConstantHelper.DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + QuizConstantHelper.DB_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image TEXT, category TEXT, description TEXT)");
        String insert = "INSERT INTO " + QuizConstantHelper.DB_TABLE + " (category, name, image, description) VALUES (?, ?, ?, ?)";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("questions.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    // The pipe is escaped because split takes a regex; fields bind in column
                    // order, so a line a|b|c|d stores category a, name b, image c and description
                    // d.
                    db.execSQL(insert, line.split("\\|"));
                }
            }
        } catch (IOException e) {
            // Wrapped unchecked because onCreate cannot throw IOException; SQLiteOpenHelper runs
            // onCreate inside a transaction, so a half-built table is rolled back.
            throw new IllegalStateException("Cannot read questions.txt", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + QuizConstantHelper.DB_TABLE);
        onCreate(db);
    }
}
