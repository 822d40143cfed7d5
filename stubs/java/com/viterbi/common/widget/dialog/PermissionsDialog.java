package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's base library: the consent dialog, with links to the agreement and the
 * privacy policy and the buttons to refuse or agree.
 */
public class PermissionsDialog extends Dialog {

    private final Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("用户协议与隐私政策");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 32, 48, 32);
        layout.addView(text("请阅读并同意以下条款后使用本应用。", Color.BLACK, null));
        layout.addView(text("《用户协议》", Color.BLUE, v -> callback.onAgreementClick()));
        layout.addView(text("《隐私政策》", Color.BLUE, v -> callback.onPrivacyClick()));
        layout.addView(button("不同意", Color.LTGRAY, Color.BLACK, v -> {
            dismiss();
            callback.onRefuse();
        }));
        layout.addView(button("同意", Color.rgb(0, 120, 215), Color.WHITE, v -> {
            dismiss();
            callback.onAgree();
        }));
        setContentView(layout);
    }

    private TextView text(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(0, 12, 0, 12);
        view.setOnClickListener(listener);
        return view;
    }

    private Button button(String text, int background, int color, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setBackgroundColor(background);
        button.setTextColor(color);
        button.setOnClickListener(listener);
        return button;
    }

    public interface Callback {
        void onPrivacyClick();

        void onAgreementClick();

        void onRefuse();

        void onAgree();
    }
}
