package com.evbetix.iotfapp.security.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the typed passcode as dots, one per digit, and reports it once all digits are in.
 */
public class PasscodeView extends TextView {

    public static final int CODE_LENGTH = 5;

    public interface Listener {
        void onCodeCompleted(String code);
    }

    private final StringBuilder code = new StringBuilder();
    private Listener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void input(String digit) {
        if (code.length() >= CODE_LENGTH) {
            return;
        }
        code.append(digit);
        show();
        if (code.length() == CODE_LENGTH && listener != null) {
            listener.onCodeCompleted(code.toString());
        }
    }

    public void delete() {
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            show();
        }
    }

    public void clearInput() {
        code.setLength(0);
        show();
    }

    private void show() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            dots.append(i < code.length() ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
