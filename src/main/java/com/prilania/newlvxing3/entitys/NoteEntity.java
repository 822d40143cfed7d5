/*
 * Room entity for one travel note. The nested converter stores its photo paths in a single JSON
 * column. The save time is kept twice, as epoch milliseconds and as separate year, month, day and
 * weekday fields, which the editor fills from one clock reading. Because it is Serializable, the
 * whole note, photo list included, can travel in an intent extra.
 */
package com.prilania.newlvxing3.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * A travel note. It travels between screens as the "data" extra, so it is Serializable.
 */
@TypeConverters(NoteEntity.ImagesConvert.class)
@Entity
public class NoteEntity implements Serializable {

    /**
     * With autoGenerate, a note inserted with id 0 gets a new row id from the database.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String title;
    private String content;
    private int year;
    /**
     * Month runs from 1 to 12, because the editor adds one to Calendar's zero-based month: March
     * is Calendar.MONTH 2 and is stored as 3.
     */
    private int month;
    private int day;
    /**
     * Kept as the text from TimeUtils.getChineseWeek, not as a number, and shown after the
     * formatted date.
     */
    private String weekday;

    /**
     * Epoch milliseconds of the last save.
     */
    private long updateTime;

    /**
     * Paths of the note's photos.
     */
    private List<String> images;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Keeps the photo paths in one column as JSON.
     */
    public static class ImagesConvert {

        /**
         * A Gson instance is thread-safe, so this one static instance serves every conversion.
         */
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String toJson(List<String> images) {
            // An empty list is written as [] and reads back as an empty list, unlike null.
            return GSON.toJson(images);
        }

        @TypeConverter
        public static List<String> fromJson(String json) {
            // A note saved without an images list reads back with null, not an empty list, so
            // callers of getImages must allow for null.
            return GSON.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
    }
}
