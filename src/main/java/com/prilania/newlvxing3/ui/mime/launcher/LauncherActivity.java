/*
 * Startup screen that waits for privacy consent before anything else loads. On create it reads the
 * stored consent flag. If the flag is missing, a dialog asks for consent; otherwise
 * presenter.startLoading() runs at once. When toMain() is called, CoreManager is initialised and
 * shows its splash in binding.container, and only after the splash finishes is MainActivity opened
 * and this activity finished. The masker view swallows touches while the splash is showing.
 */
package com.prilania.newlvxing3.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prilania.newlvxing3.common.App;
import com.prilania.newlvxing3.databinding.ActivityLauncherBinding;
import com.prilania.newlvxing3.ui.mime.main.MainActivity;

import ning.zuo.yuexing.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding,LauncherPresenterContract> implements LauncherViewContract {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, which may call
        // presenter.startLoading() straight away.
        createPresenter(new LauncherPresenter(this));

        permissionsCheck();
    }

    private void permissionsCheck() {
        if (!SharedPreferencesUtil.isPrivacyAgreed(this)) {
            showPermissionsDialog();
        } else {
            presenter.startLoading();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy screen also receives channelType and app_privacy from App; the
                // agreement screen below gets only the type and the two name extras.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
                intent.putExtra("replayCompanyName","示例软件工作室");
                intent.putExtra("replayAppName","觅旅悦行");
                intent.putExtra("channelType",App.channelType);
                intent.putExtra("app_privacy",App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.agreement.name());
                intent.putExtra("replayCompanyName","示例软件工作室");
                intent.putExtra("replayAppName","觅旅悦行");
                startActivity(intent);
            }

            @Override
            public void onRefuse() {
               // Refusing exits the whole application, so loading never starts without consent.
               VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onAgree() {
                // Initialisation runs before loading starts, and the flag is saved last, so the
                // dialog appears again on a launch where it was never written.
                VTBApplication.getInstance().initAfterAgree();
                presenter.startLoading();
                SharedPreferencesUtil.setPrivacyAgreed(LauncherActivity.this, true);
            }
        });
        // The dialog is not shown if the activity is already finishing, since its window is going
        // away.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }



    @Override
    public void toMain() {
        // MainActivity is opened only from start(), which runs after CoreManager reports its init
        // complete.
        CoreManager.getInstance().init(this, App.channelType, new CoreManager.InitCallback() {
            @Override
            public void onComplete() {
                LauncherActivity.this.start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the masker blocks input while the splash
                // is showing and passes it on otherwise.
                if (CoreManager.getInstance().isShowing()){
                    return true;
                }
                return false;
            }
        });
    }

    private void start(){
        // onFinish finishes this activity after opening MainActivity, so Back does not return to
        // the launcher.
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
