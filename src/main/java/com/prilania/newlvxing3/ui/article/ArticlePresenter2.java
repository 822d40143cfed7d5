/*
 * Loads articles for an ArticleView without blocking the main thread. Each request wraps a source
 * object in an Observable, runs it on the IO scheduler and hands the emitted article or list to
 * the view on the main thread.
 */
package com.prilania.newlvxing3.ui.article;

import com.viterbi.common.base.BasePresenter;
import com.prilania.newlvxing3.entitys.ArticleEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class ArticlePresenter2 extends BasePresenter<ArticleView>
        implements ArticlePresenter {

    public ArticlePresenter2(ArticleView articleView) {
        super(articleView);
        view = articleView;
    }


    @Override
    public void loadArticle(String key) {
        // subscribeOn moves the database query to an IO thread, and observeOn brings onNext back
        // to the main thread so the view can update its widgets.
        Observable.create(new ArticleByKeySource(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArticleEntity>() {
                    // The Disposable is not kept, so nothing in this class cancels a request once
                    // it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleEntity t) {
                        view.onData(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only printed, so the view gets no onData call for
                        // that key.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void loadArticleList(int type) {
        // The type is passed back with the list so the view can tell which request the list
        // answers.
        Observable.create(new ArticleByTypeSource(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ArticleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ArticleEntity> t) {
                        view.onListData(t, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
