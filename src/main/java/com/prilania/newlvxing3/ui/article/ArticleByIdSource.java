package com.prilania.newlvxing3.ui.article;

import com.viterbi.common.base.VTBApplication;
import com.prilania.newlvxing3.dao.DatabaseManager;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits the DAO list for one id once, and never completes the stream.
 */
public final class ArticleByIdSource implements ObservableOnSubscribe {

    final int id;

    ArticleByIdSource(int id) {
        this.id = id;
    }
    @Override
    public void subscribe(ObservableEmitter emitter) {
        emitter.onNext(DatabaseManager.getInstance(VTBApplication.getInstance()).getArticleEntityDao().queryListById(id));
    }

}
