package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.viterbi.common.utils.ToastUtils;

/**
 * Stand-in for the maker's feedback service: a text field and a send button that thanks and
 * closes; the text goes nowhere.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint("请输入您的意见或建议");
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            ToastUtils.show("感谢您的反馈");
            finish();
        });
        layout.addView(text);
        layout.addView(send);
        setContentView(layout);
    }
}
