/*
 * Renders the HTML text passed as the title argument into a single text view; newInstance stores
 * the text and initView reads it back.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.binding.FragmentCourseDescribeBinding;

public class CourseDescribeFragment extends BaseFragment<FragmentCourseDescribeBinding>
{
    public static CourseDescribeFragment newInstance(String title) {
        CourseDescribeFragment fragment = new CourseDescribeFragment();
        Bundle args = new Bundle();
        args.putString("title",title);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public FragmentCourseDescribeBinding createBinding(LayoutInflater inflater) {
        return FragmentCourseDescribeBinding.inflate(inflater);
    }

    @Override
    public void releaseViews() {

    }

    @SuppressWarnings("deprecation")
    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Arguments exist only when the fragment is created through newInstance.
        String title = bundle.getString("title");
        // API level 24 and above use the overload that takes flags, with compact mode; older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            //noinspection InlinedApi
            binding.tvContent.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.tvContent.setText(Html.fromHtml(title));
        }
    }
}
