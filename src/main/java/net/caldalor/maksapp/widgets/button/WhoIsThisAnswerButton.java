package net.caldalor.maksapp.widgets.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.R;

/**
 * Answer button of the "who is this" game. dataIndex (layout attribute "dataIndex") picks the
 * answer it shows; the answer's id is kept for sending.
 */
public class WhoIsThisAnswerButton extends AppCompatButton {

    public int dataIndex;

    private String answerId;

    public WhoIsThisAnswerButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WhoIsThisAnswerButton);
        dataIndex = attributes.getInt(R.styleable.WhoIsThisAnswerButton_dataIndex, 0);
        attributes.recycle();
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }
}
