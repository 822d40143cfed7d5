/*
 * Room DAO for stored articles: it adds one, finds one by its dataId, and lists those of one type.
 */
package com.prilania.newlvxing3.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.prilania.newlvxing3.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleEntityDao {

    @Insert
    void insert(ArticleEntity entity);

    /**
     * Returns null when no row has that dataId.
     */
    @Query("SELECT * FROM ArticleEntity WHERE dataId = :dataId LIMIT 1")
    ArticleEntity queryById(String dataId);

    /**
     * The articles of one type, as loadArticleList asks for them.
     */
    @Query("SELECT * FROM ArticleEntity WHERE type = :type")
    List<ArticleEntity> queryListByType(int type);
}
