/*
 * RxJava source that runs the by-type article query on each subscription and emits the resulting
 * list once.
 */
package com.prilania.newlvxing3.ui.article;

import com.viterbi.common.base.VTBApplication;
import com.prilania.newlvxing3.dao.DatabaseManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits the DAO list for one type once, and never completes the stream.
 */
public final class ArticleByTypeSource implements ObservableOnSubscribe {

    final int type;

    ArticleByTypeSource(int type) {
        this.type = type;
    }
    @Override
    public void subscribe(ObservableEmitter emitter) {
        // The query runs on whatever thread the subscription happens on, so it leaves the main
        // thread only if the caller uses subscribeOn. Operators that wait for completion, such as
        // toList, would never emit.
        emitter.onNext(DatabaseManager.getInstance(VTBApplication.getInstance()).getArticleEntityDao().queryListByType(type));
    }

}
