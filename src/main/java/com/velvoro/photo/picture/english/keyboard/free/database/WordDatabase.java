package com.velvoro.photo.picture.english.keyboard.free.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Word suggestions for the keyboard. The table words(language, word, rank) is filled once from
 * the assets named words_LANGUAGE.txt (one word per line, most common first). A language with no
 * such asset has no rows, so it gets no suggestions.
 */
public class WordDatabase extends SQLiteOpenHelper {
    private static final int MAX_SUGGESTIONS = 10;

    private final Context context;
    public Cursor cursor;
    public SQLiteDatabase sqlite;

    public WordDatabase(Context context) {
        super(context, "words.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (language TEXT NOT NULL, word TEXT NOT NULL, rank INTEGER NOT NULL)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO words (language, word, rank) VALUES (?, ?, ?)");
        db.beginTransaction();
        try {
            for (String name : context.getAssets().list("")) {
                if (!name.startsWith("words_") || !name.endsWith(".txt")) continue;
                String language = name.substring(6, name.length() - 4);
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8));
                try {
                    int rank = 0;
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim().toLowerCase(Locale.ROOT);
                        if (line.isEmpty()) continue;
                        insert.bindString(1, language);
                        insert.bindString(2, line);
                        insert.bindLong(3, rank++);
                        insert.executeInsert();
                    }
                } finally {
                    reader.close();
                }
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // Leaves the transaction unsuccessful, so the table is not created half-filled.
            throw new RuntimeException("Could not read the word lists", e);
        } finally {
            db.endTransaction();
            insert.close();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS words");
        onCreate(db);
    }

    /** The most common words of the language that start with the typed letters, in any case. */
    public ArrayList<String> getSuggestions(String word, String language) {
        ArrayList<String> suggestions = new ArrayList<String>();
        sqlite = getReadableDatabase();
        cursor = sqlite.rawQuery("SELECT word FROM words WHERE language = ? AND word LIKE ? ORDER BY rank LIMIT ?",
                new String[]{language, word.toLowerCase(Locale.ROOT) + "%", String.valueOf(MAX_SUGGESTIONS)});
        try {
            while (cursor.moveToNext()) {
                suggestions.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return suggestions;
    }
}
