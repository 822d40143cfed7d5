/*
 * Room type converter that writes an article's list of content blocks into one column as a Gson
 * JSON string and reads it back as a list.
 */
package com.prilania.newlvxing3.entitys;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps an article's content blocks in one column as JSON.
 */
public class ArticleContentConvert {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String toJson(List<ArticleEntity.ContentBean> content) {
        return GSON.toJson(content);
    }

    @TypeConverter
    public static List<ArticleEntity.ContentBean> fromJson(String json) {
        // The TypeToken keeps the element type, so Gson builds ContentBean objects rather than
        // maps, and a null string gives null back.
        return GSON.fromJson(json, new TypeToken<List<ArticleEntity.ContentBean>>() {
        }.getType());
    }
}
