package com.calnetor.rrp.cloud.user.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field of a six-digit code (an SMS code or a numeric password): digits only, at most six;
 * its listener hears each change and, once all six are in, the finished code.
 */
public class VerifyCodeEditText extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    public interface ContentChangeListener {
        void onChange(String str);

        /** The field became empty. */
        void onNull();

        void onFinished(String input);
    }

    private ContentChangeListener mListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s == null ? "" : s.toString();
                if (mListener != null) {
                    mListener.onChange(code);
                    if (code.isEmpty()) {
                        mListener.onNull();
                    }
                    if (code.length() == CODE_LENGTH) {
                        mListener.onFinished(code);
                    }
                }
            }
        });
    }

    public void setContentChangeListener(ContentChangeListener listener) {
        mListener = listener;
    }

    /** The code typed so far. */
    public String getPassString() {
        return getText() == null ? "" : getText().toString();
    }

    public void removeAllPwd() {
        setText("");
    }
}
