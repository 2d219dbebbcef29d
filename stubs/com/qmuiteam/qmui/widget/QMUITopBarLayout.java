// Stand-in for QMUI's QMUITopBarLayout: a bar showing its title, which setTitle sets.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QMUITopBarLayout extends TextView {
    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
