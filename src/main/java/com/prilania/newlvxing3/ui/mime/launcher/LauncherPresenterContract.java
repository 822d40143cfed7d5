/*
 * Presenter side of the launcher: startLoading begins work once consent is given.
 */
package com.prilania.newlvxing3.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

public interface LauncherPresenterContract extends IBasePresenter {
    void startLoading();
}
