/*
 * Looks up one article by its key in the local database on subscription and emits it to the
 * subscriber. ArticlePresenter2 wraps it in an Observable.
 */
package com.prilania.newlvxing3.ui.article;

import com.viterbi.common.base.VTBApplication;
import com.prilania.newlvxing3.dao.DatabaseManager;
import com.prilania.newlvxing3.entitys.ArticleEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ArticleByKeySource implements ObservableOnSubscribe<ArticleEntity> {

    final String key;

    ArticleByKeySource(String key) {
        this.key = key;

    }
    @Override
    public void subscribe(ObservableEmitter<ArticleEntity> emitter) {
        // The query runs on the subscribing thread, which the presenter sets to an IO thread.
        ArticleEntity articleEntity = DatabaseManager.getInstance(VTBApplication.getInstance()).
                getArticleEntityDao().queryById(key);

        emitter.onNext(articleEntity);
    }

}
