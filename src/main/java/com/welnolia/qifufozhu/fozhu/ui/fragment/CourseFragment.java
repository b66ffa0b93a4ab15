/*
 * Builds the course category tabs from a comma-separated list of name-id pairs, read from shared
 * preferences or, when none is stored, fetched from the server. Each pair becomes a
 * CourseListFragment for its id, paged by the view pager with a tab that shows its name.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;

import com.blankj.utilcode.util.SPUtils;
import app.ui.binding.CourseFragmentBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.MessageUtils;
import app.course.adapter.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<CourseFragmentBinding> {

    private List<String> titles = new ArrayList<>();

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    public CourseFragmentBinding createBinding(LayoutInflater inflater) {
        return CourseFragmentBinding.inflate(inflater);
    }

    @Override
    public void releaseViews() {

    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        //获取课程分类
        String classData = SPUtils.getInstance().getString("classroom_classfy", "");
        MessageUtils.logMessage("课程数据 -》" + classData);
        if (!TextUtils.isEmpty(classData)) {
            setupTabs(classData);
        } else {
            AppApi.requestCategories(new StringCallback() {
                @Override
                public void onSuccess(String info) {
                    setupTabs(info);
                }

                // On failure no tabs or pages are built.
                @Override
                public void onFailure(String msg) {

                }
            });
        }
    }

    private void setupTabs(String categories) {
        // For example, "Music-3,Talks-7" gives two pages for ids "3" and "7", titled "Music" and
        // "Talks". Every entry must contain a dash, or the index 1 lookup throws.
        String[] entries = categories.split(",");
        List<Fragment> fragments = new ArrayList<>();
        for (String entry : entries) {
            fragments.add(CourseListFragment.newInstance(entry.split("-")[1]));
        }
        // The adapter receives the activity, not this fragment.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(fragments, requireActivity());
        binding.vp.setAdapter(fragmentPageAdapter);
        //结合TabLayout和ViewPager2
        new TabLayoutMediator(binding.webTabLayout, binding.vp, (tab, position) -> {
            // The tab position matches the fragment order built above, because both walk entries
            // in the same order.
            tab.setText(entries[position].split("-")[0]);
        }).attach();
    }

}
