/*
 * Sizes a FrameLayout to a fixed width-to-height ratio and rescales its padding to match a
 * nine-patch background. Every constructor funnels into initLayout, which reads the padding, the
 * nine-patch reference size and the ratio from styled attributes into fields. onMeasure takes the
 * height from its spec and derives the width from the ratio. onLayout passes that measured size to
 * updatePadding, which turns the stored padding from nine-patch pixels into view pixels.
 */
package com.obbemex.ads.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obbemex.ads.R;

public class NinePatchLayout extends FrameLayout {
    /**
     * Padding in nine-patch pixels, read from attributes with a default of 0; updatePadding scales
     * these and never changes them.
     */
    private float mTopPadding = 0;
    private float mBottomPadding = 0;
    private float mLeftPadding = 0;
    private float mRightPadding = 0;
    /**
     * Reference size of the nine-patch; padding values are in its pixel units. While either is
     * zero the padding is not rescaled.
     */
    private int mNinePatchWidth = 0;
    private int mNinePatchHeight = 0;
    // Aspect ratio of the frame, width : height
    private float mNinePatchWidthRatio;
    private float mNinePatchHeightRatio;

    /**
     * Built in code, every attribute takes its default, so the frame is 10:16.
     */
    public NinePatchLayout(Context context) {
        super(context);
        initLayout(context, null);
    }

    public NinePatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public NinePatchLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NinePatchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        int[] attributes = R.styleable.NinePatchLayout;
        // Both default style arguments are 0, so the defStyle values handed to the constructors
        // play no part in these reads.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attributes, 0, 0);
        try{
            mTopPadding = a.getFloat(R.styleable.NinePatchLayout_npl_topPadding, 0);
            mBottomPadding = a.getFloat(R.styleable.NinePatchLayout_npl_bottomPadding, 0);
            mLeftPadding = a.getFloat(R.styleable.NinePatchLayout_npl_leftPadding, 0);
            mRightPadding = a.getFloat(R.styleable.NinePatchLayout_npl_rightPadding, 0);
            mNinePatchHeight = a.getInt(R.styleable.NinePatchLayout_npl_height, 0);
            mNinePatchWidth = a.getInt(R.styleable.NinePatchLayout_npl_width, 0);

            mNinePatchWidthRatio = a.getFloat(R.styleable.NinePatchLayout_npl_widthRatio, 10);
            mNinePatchHeightRatio = a.getFloat(R.styleable.NinePatchLayout_npl_heightRatio, 16);


        }finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            a.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the children are laid out and uses the size onMeasure just set, so the
        // padding scale follows the ratio-bound size.
        updatePadding(getMeasuredWidth(), getMeasuredHeight(), mNinePatchWidth, mNinePatchHeight);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec,
                           int heightMeasureSpec) {
        // With the defaults 10 and 16 this is 0.625.
        final float aspectRatio = mNinePatchWidthRatio / mNinePatchHeightRatio;

        // height determines the width
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Calculate the width according to the aspect ratio
        int width = (int) (height * aspectRatio);

        // Both specs are EXACTLY, so the parent's width spec and both modes are ignored. A height
        // of 801 gives (int)(801 * 0.625) = 500, truncated, and an UNSPECIFIED height of size 0
        // gives a 0 by 0 view.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }


    private void updatePadding(int viewWidth, int viewHeight, int ninePatchWidth, int ninePatchHeight) {
        Drawable drawable = getBackground();

        // Padding is only rescaled when the background is a NinePatchDrawable and its reference
        // size is set; otherwise the current padding stays.
        if(drawable instanceof NinePatchDrawable && ninePatchWidth > 0 && ninePatchHeight > 0) {

            // Example: a nine-patch of 100 by 160 drawn at 500 by 800 gives ratios of 5 and 5, so
            // a left padding of 12 becomes 60.
            float horizontalRatio = (float)viewWidth / (float) ninePatchWidth;
            float verticalRatio = (float)viewHeight / (float) ninePatchHeight;

            // The int casts truncate, so a left padding of 2.5 at ratio 5 gives 12, not 13.
            int left = (int)(mLeftPadding * horizontalRatio);
            int right = (int)(mRightPadding * horizontalRatio);
            int top = (int)(mTopPadding * verticalRatio);
            int bottom = (int)(mBottomPadding * verticalRatio);

            setPadding(left, top, right, bottom);
        }
    }

}
