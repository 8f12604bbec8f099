/*
 * Loads a random set of quiz rows for one category and maps each row to an Emoji. The category is
 * bound as a query argument, while the table name and row limit are joined into the SQL text. The
 * cursor and database are both closed before the list is returned.
 */
package com.selneren.emojiquiz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selneren.emojiquiz.helper.QuizConstantHelper;
import com.selneren.emojiquiz.model.Emoji;

import java.util.ArrayList;

public class EmojiQuizDAO {

    public ArrayList<Emoji> GetRandomQuestions(QuizDatabase db, String category, int limit)
    {
        ArrayList<Emoji> array = new ArrayList<>();

        SQLiteDatabase database = db.getWritableDatabase();

        // ORDER BY RANDOM() shuffles every matching row and LIMIT keeps the first limit rows, so a
        // category with fewer rows than limit returns all of them.
        String query = "SELECT * FROM " + QuizConstantHelper.DB_TABLE + " WHERE " + "category = ? ORDER BY RANDOM() LIMIT " + limit + ";" ;
        Cursor cursor = database.rawQuery(query, new String[]{category});

        // getColumnIndex gives -1 for a column the result lacks.
        int idx_id = cursor.getColumnIndex("id");
        int idx_name = cursor.getColumnIndex("name");
        int idx_image = cursor.getColumnIndex("image");
        int idx_category = cursor.getColumnIndex("category");
        int idx_description = cursor.getColumnIndex("description");


        try {
            while (cursor.moveToNext()){
                array.add(new Emoji(cursor.getInt(idx_id),cursor.getString(idx_name),cursor.getString(idx_image),cursor.getString(idx_category), cursor.getString(idx_description)));
            }
        }
        finally {
            if(cursor != null && !cursor.isClosed())
                cursor.close();

            // Runs even when reading fails, so the connection is closed after every call.
            database.close();

        }

        return array;

    }
}
