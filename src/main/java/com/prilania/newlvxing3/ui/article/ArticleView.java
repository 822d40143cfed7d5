/*
 * Callbacks through which an article presenter hands a single article, or a list of articles, back
 * to the screen.
 */
package com.prilania.newlvxing3.ui.article;

import com.viterbi.common.base.BaseView;
import com.prilania.newlvxing3.entitys.ArticleEntity;

import java.util.List;

public interface ArticleView extends BaseView {
    void onData(ArticleEntity entity);

    /**
     * type echoes the argument given to loadArticleList.
     */
    void onListData(List<ArticleEntity> entityList, int type);
}
