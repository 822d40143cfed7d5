/*
 * Calls the article screens make on their presenter: load one article by dataId, or load a list by
 * type.
 */
package com.prilania.newlvxing3.ui.article;

import com.viterbi.common.base.IBasePresenter;

public interface ArticlePresenter extends IBasePresenter {
    void loadArticle(String dataId);

    void loadArticleList(int type);

}
