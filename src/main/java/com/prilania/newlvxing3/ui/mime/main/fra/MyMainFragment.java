/*
 * Builds the "mine" tab, where users see and clear the cache, switch personalization on or off,
 * and open the agreement, privacy, feedback and about pages. initView fills the cache label and
 * the personalization switch; bindEvent sends every click from the layout binding to
 * onClickCallback, which picks an action by view id. The personalization flag lives in
 * CoreManager, and onResume reports this page to it as the third tab.
 */
package com.prilania.newlvxing3.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageTag;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.DialogCallback;
import com.viterbi.common.widget.dialog.DialogHelper;
import com.prilania.newlvxing3.common.App;
import com.prilania.newlvxing3.databinding.FraMainMyBinding;
import com.prilania.newlvxing3.utils.CacheUtils;

import ning.zuo.yuexing.R;

/**
 * desc  : 我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        try {
            // Measuring the cache can throw; the exception is only printed, and the label keeps
            // its layout text.
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The switch gets the stored value before its listener is attached, so this first
        // setChecked is not written back to CoreManager.
        boolean personalized = CoreManager.getInstance().isPersonalizedEnabled(getActivity());
        binding.stGxh.setChecked(personalized);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle writes the new state straight to CoreManager; the switch keeps no
                // copy of its own.
                CoreManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);
            }
        });
    }


    @Override
    public void onClickCallback(View v) {
         // Each branch matches one row id; taps on any other view fall through and do nothing.
         int id = v.getId();
        if (id == R.id.ll_mine_tiaokuan){
            //用户协议
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // The same activity shows either document, chosen by the name of a ShowType constant;
            // the company and app names are passed for it to display.
            intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.agreement.name());
            intent.putExtra("replayCompanyName", "示例网络工作室");
            intent.putExtra("replayAppName", "觅旅悦行");
            startActivity(intent);
        } else if (id == R.id.ll_mine_yinsi){
            //用户隐私
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
            intent.putExtra("replayCompanyName", "示例网络工作室");
            intent.putExtra("replayAppName", "觅旅悦行");
            // Only the privacy page also receives the channel type and the privacy setting held on
            // App.
            intent.putExtra("channelType", App.channelType);
            intent.putExtra("app_privacy", App.appPrivacy);
            startActivity(intent);
        } else if (id == R.id.ll_mine_clear) {
            // The cache is cleared only from confirm; cancel leaves it untouched.
            DialogHelper.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new DialogCallback.ConfirmCallback(){
                @Override
                public void confirm() {
                    CacheUtils.clearAllCache(mContext);
                    ToastUtils.show("已清除缓存");
                    // The label is set to "0KB" directly instead of measuring the cache again.
                    binding.tvCache.setText("0KB");
                }

                @Override
                public void cancel() {

                }
            });
        }else if (id == R.id.ll_mine_message){
            skipAct(FeedbackActivity.class);
        }else if (id == R.id.ll_mine_about_us){
            skipAct(AboutActivity.class);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageTag.TAB_THREE);
    }
}
