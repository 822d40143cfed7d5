/*
 * Room database for the article and note tables. getInstance builds it lazily once per process and
 * shares it, and every caller gets its two DAOs from it.
 */
package com.prilania.newlvxing3.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.newlvxing3.entitys.ArticleEntity;
import com.prilania.newlvxing3.entitys.NoteEntity;

/**
 * The app's one database. The first-run download stores its articles from the main thread, so
 * main-thread queries are allowed.
 */
@Database(entities = {ArticleEntity.class, NoteEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    // AppTest closes and clears this field by reflection, looking it up by the name instance, so
    // the name must not change.
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        // Holding the lock means two threads cannot build two databases, and the application
        // context keeps any activity out of the static field.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "travel.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract ArticleEntityDao getArticleEntityDao();

    public abstract NoteEntityDao getNoteEntityDao();
}
