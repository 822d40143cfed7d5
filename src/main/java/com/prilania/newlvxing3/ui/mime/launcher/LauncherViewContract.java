/*
 * View side of the launcher: toMain moves on toward the main screen.
 */
package com.prilania.newlvxing3.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherViewContract extends BaseView {
    void toMain();
}
