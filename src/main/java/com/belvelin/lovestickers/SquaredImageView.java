package com.belvelin.lovestickers;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell: an ImageView whose height follows its width, so the grid is made of square images.
 */
public class SquaredImageView extends ImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
