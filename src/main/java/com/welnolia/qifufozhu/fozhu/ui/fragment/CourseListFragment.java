/*
 * Shows a paged list of courses for one category title and opens the screen that matches each
 * course's type. The title comes from the fragment arguments. fetchCourses asks for the current
 * page and appends the results to the courses list that the adapter also holds. Pull-to-refresh
 * resets the page to 1 and empties that list before fetching again, while load-more advances the
 * page first. Both gestures share fetchCourses, so each of its outcomes stops both refresh
 * animations.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.welnolia.qifufozhu.fozhu.common.Course;
import com.welnolia.qifufozhu.fozhu.common.CouseBean;
import com.welnolia.qifufozhu.fozhu.ui.activity.CourseVideoActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FozhuNewsActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FuzhuCourseAudioActivity;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.ui.binding.CourseListFragmentBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.util.MessageUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import app.course.adapter.CourseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment<CourseListFragmentBinding> {


    private CourseAdapter adapter;
    private String title;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter in initView and grows with each page;
     * refresh empties it in place rather than replacing it.
     */
    private List<Course> courses = new ArrayList<>();
    /**
     * One-based page number; load-more increments it before the request is sent, so the second
     * pull asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;


    /**
     * The title travels in the arguments under "title", which initView reads back, so it survives
     * the fragment being recreated.
     */
    public static CourseListFragment newInstance(String title) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void fetchCourses() {
        AppApi.getDataListByCategory(title, page, pageSize, new StringCallback() {
            @Override
            public void onFailure(String error) {
                // A failed load asks for the same page next time.
                page--;
                binding.refresh.finishLoadmore();
                binding.refresh.finishRefreshing();
            }

            @Override
            public void onSuccess(String data) {
                CouseBean bean = MyGson.fromJson(data, CouseBean.class);
                // A null, unparseable or empty page leaves the list unchanged and only shows the
                // toast; the page counter keeps its advanced value.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    courses.addAll(bean.getList());
                    // The whole accumulated list is passed each time, not just the new page.
                    adapter.setData(courses);
                } else {
                    ToastUtils.showShort("没有更多了");
                }
                binding.refresh.finishLoadmore();
                binding.refresh.finishRefreshing();
            }
        });
    }


    @Override
    public CourseListFragmentBinding createBinding(LayoutInflater inflater) {
        return CourseListFragmentBinding.inflate(inflater);
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment was built by newInstance, since the arguments are read without a
        // null check.
        title = getArguments().getString("title");
        binding.refresh.setFloatRefresh(true);
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new CourseAdapter(requireContext(), courses);
        binding.rv.setAdapter(adapter);
        // The id is sent as a String extra; course types other than 1, 2 and 4 open nothing.
        adapter.setOnCourseClickListener(new CourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(Course course) {
                MessageUtils.logTaggedMessage("devuser", "onItem: " + course.getType());
                //1-音频课程 2-视频课程 4-佛主新闻
                if (course.getType() == 1) {
                    startActivity(new Intent(requireContext(), FuzhuCourseAudioActivity.class).putExtra("id", course.getId() + ""));
                } else if (course.getType() == 2) {
                    startActivity(new Intent(requireContext(), CourseVideoActivity.class).putExtra("id", course.getId() + ""));
                } else if (course.getType() == 4) {
                    startActivity(new Intent(requireContext(), FozhuNewsActivity.class).putExtra("id", course.getId() + ""));
                }
            }
        });
        // The first load runs with page 1 as soon as the view is set up.
        fetchCourses();
        binding.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            // pull to refresh: reload from the start
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                // Clearing before the fetch makes page 1 replace the old items instead of being
                // appended after them.
                courses.clear();
                fetchCourses();
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                fetchCourses();

            }
        });
    }


    @Override
    public void releaseViews() {

    }
}
