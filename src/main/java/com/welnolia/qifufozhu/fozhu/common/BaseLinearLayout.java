/*
 * Base for LinearLayout views that inflate their own layout. The attribute-set constructor stores
 * the context, inflates getLayoutId() into this view, and then calls initView and initData in that
 * order.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;


public abstract class BaseLinearLayout extends LinearLayout{


    public Context mContext;
    /**
     * This constructor only calls super, so mContext stays null and nothing is inflated or
     * initialised.
     */
    public BaseLinearLayout(Context context) {
        super(context);
    }
    public BaseLinearLayout(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = getContext();
        // The three hooks run inside this constructor, before a subclass's own field initializers
        // run, so they cannot rely on subclass fields set in their declarations.
        inflate(mContext,getLayoutId(),this);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();
}
