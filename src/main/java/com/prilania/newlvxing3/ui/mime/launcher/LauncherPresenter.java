/*
 * Launcher presenter whose startLoading calls the view's toMain at once, with no work before it.
 */
package com.prilania.newlvxing3.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public class LauncherPresenter extends BasePresenter<LauncherViewContract> implements LauncherPresenterContract {

    public LauncherPresenter(LauncherViewContract view) {
        super(view);
    }

    @Override
    public void startLoading() {
        view.toMain();
    }
}
