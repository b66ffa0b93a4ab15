/*
 * Base for the app's fragments: it inflates the view binding, runs initView once for each created
 * view, and calls onFirstVisible when the page is both initialised and visible.
 * handleActivityCreated and setUserVisibleHint may come in either order. Each calls lazyLoad,
 * which proceeds only when viewCreated is set and dataLoaded is not, so loading runs at most once
 * per view. onDestroyView clears both flags for the next view. A subclass that returns a page name
 * from getPageName gets page start and end analytics on resume and pause. The other helpers
 * forward to Ui.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.fozhu.common.MyDebug;
import com.welnolia.qifufozhu.fozhu.common.Ui;
import com.welnolia.qifufozhu.fozhu.common.UmengUtils;

public abstract class BaseFragment<V extends ViewBinding> extends Fragment {
    private static final String TAG = "BaseFragment";
    /**
     * Set in onCreateView; subclasses can use it from initView onward.
     */
    public V binding;
    /**
     * True once onFirstVisible has run for the current view.
     */
    private boolean dataLoaded;
    /**
     * Last value given to setUserVisibleHint. It stays false until a hint arrives, so a page that
     * never gets a true hint never runs onFirstVisible.
     */
    public boolean userVisible;
    /**
     * Keeps initView from running twice for the same view and tells lazyLoad that the views exist.
     */
    private boolean viewCreated = false;

    @SuppressWarnings("unused")
    public void addView(ViewGroup container, View child) {
        Ui.addView(container,child);
    }

    @SuppressWarnings("unused")
    public void addViewWithParams(ViewGroup container, View child, ViewGroup.LayoutParams params) {
        Ui.addView(container,child,params);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean checkVisibility(View view, int visibility) {
        return Ui.checkVisibility(view,visibility);
    }

    @SuppressWarnings("SameParameterValue, unchecked")
    public final <T extends View> T findActivityView(Activity activity, int id) {
        return Ui.findViewById(activity,id);
    }

    @SuppressWarnings({"SameParameterValue", "unchecked"})
    public final <T extends View> T findChildView( View self, int id) {
        return Ui.findViewById(self,id);
    }

    @SuppressWarnings("unused")
    public int getViewHeight(View view) {
        return Ui.getHeight(view);
    }

    public void handleActivityCreated(Bundle savedInstanceState) {
        if (viewCreated) return;
        viewCreated = true;

        // The timer is reset before initView and printed after it, so the logged time covers
        // initialisation.
        MyDebug.TickReset();

        initView(getView(),savedInstanceState);
        MyDebug.TickPrint(getClass().getSimpleName() + ".onActivityCreated");
        if (userVisible) lazyLoad();

    }

    public void lazyLoad() {
        if (!viewCreated) return;
        if (dataLoaded) return;
        onFirstVisible();
        // The flag is set only after onFirstVisible returns, so a lazyLoad call made from inside
        // onFirstVisible would run it again.
        dataLoaded = true;
    }

    @SuppressWarnings("unused")
    public void removeAllViews(ViewGroup container) {
        Ui.removeAllViews(container);
    }

    @SuppressWarnings("unused")
    public void scrollTo(NestedScrollView scrollView, int x, int y) {
        Ui.scrollTo(scrollView,x,y);
    }

    @SuppressWarnings({"SameParameterValue", "unused"})
    public void setBackgroundColor(View view, int color) {
        Ui.setBackgroundColor(view,color);
    }

    public void setImageRes(ImageView imageView, int resId) {
        Ui.setImageResource(imageView,resId);
    }

    public void setOnClick( View view, View.OnClickListener l) {
        Ui.setOnClickListener(view,l);
    }


    @SuppressWarnings({"SameParameterValue", "unused"})
    public void setTextRes(TextView tv, int resId) {
        Ui.setText(tv,resId);
    }

    @SuppressWarnings("unused")
    public void setSpannableText(TextView tv, SpannableString text) {
        Ui.setText(tv,text);
    }

    public void setText(TextView tv, String text) {
        Ui.setText(tv,text);
    }

    @SuppressWarnings("SameParameterValue, unused")
    public void setTextSize(TextView tv, int size) {
        Ui.setTextSize(tv,size);
    }

    public void setVisibility(View view, int visibility) {
        Ui.setVisibility(view, visibility);
    }

    public abstract V createBinding(LayoutInflater inflater);

    public abstract void releaseViews();

    public abstract void initView(View view, @Nullable Bundle savedInstanceState);

    /**
     * Null, the default, turns off the page analytics in onResume and onPause.
     */
    public String getPageName() {
        return  null;
    }

    /**
     * fragment的数据加载，首次可见时调用
     */
    public void onFirstVisible() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handleActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding exists before onActivityCreated, so initView can use it.
        binding = createBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Resetting these flags makes a recreated view initialise and load again. userVisible
        // stays, so a page still visible loads into its recreated view without a fresh hint.
        releaseViews();
        dataLoaded = false;
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        String pageName = getPageName();
        if (!TextUtils.isEmpty(pageName)) {
            UmengUtils.onPageEnd(pageName);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        String pageName = getPageName();
        if (!TextUtils.isEmpty(pageName)) {
            UmengUtils.onPageStart(pageName);
        }
        super.onResume();
    }

    /**
     * 可见时触发懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the early return so that handleActivityCreated can later tell whether to
        // load. A false hint does not reset dataLoaded.
        this.userVisible = isVisibleToUser;
        if (!isVisibleToUser) return;
        lazyLoad();
    }





}
