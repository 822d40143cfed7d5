/*
 * Room entity for one article. It has a generated numeric key, a string dataId, a district, title,
 * cover and title URLs, an int type, and a list of content blocks that Room stores through
 * ArticleContentConvert. Room builds rows with the no-argument constructor and setters; the two
 * @Ignore constructors are for code that makes entries with only some fields set.
 */
package com.prilania.newlvxing3.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

/**
 * Room cannot store a List<ContentBean> column by itself, so this converter class is what lets the
 * content field be saved and read back.
 */
@TypeConverters(ArticleContentConvert.class)
@Entity
public class ArticleEntity {


    /**
     * An id of 0 on insert lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * The list screen passes dataId to the detail screen, which loads the article by this value,
     * not by id.
     */
    private String dataId;
    private String district;
    private String titleUrl;
    private String coverUrl;
    private List<ContentBean> content;
    private String title;

    /**
     * When type is 0, ArticleAdapter shows district as the heading in place of title.
     */
    private int type;

    public ArticleEntity() {
    }

    /**
     * Leaves type at 0, so such an entry is treated like a type-0 article.
     */
    @Ignore
    public ArticleEntity(String dataId, String title) {
        this.dataId = dataId;
        this.title = title;
    }

    @Ignore
    public ArticleEntity(String dataId, String title, int type) {
        this.dataId = dataId;
        this.title = title;
        this.type = type;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDistrict() {
        return district;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }


    public int getType() {
        return type;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A block of article content: type "0" holds text, other types hold an image address.
     */
    public static class ContentBean {

        private String content;
        private String type;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
