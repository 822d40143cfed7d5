package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the maker's base library: shows the privacy policy or the user agreement, by the
 * "type" extra, for the app and company named in the extras.
 */
public class UserPrivacyOrAgreementActivity extends Activity {

    public enum ShowType {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String app = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        boolean privacy = ShowType.privacy.name().equals(getIntent().getStringExtra("type"));
        String appPrivacy = getIntent().getStringExtra("app_privacy");
        setTitle(privacy ? "隐私政策" : "用户协议");
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText(privacy
                ? "《" + app + "》隐私政策\n\n" + company + "重视您的隐私，仅为提供服务收集必要的信息。"
                        + (appPrivacy == null ? "" : "\n\n" + appPrivacy)
                : "《" + app + "》用户协议\n\n" + company + "依照本协议向您提供服务，使用本应用即表示您同意本协议。");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
