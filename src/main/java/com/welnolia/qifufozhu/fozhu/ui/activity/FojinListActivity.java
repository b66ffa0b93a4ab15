/*
 * Shows a paged list of courses for the category id and title given in the intent, with pull to
 * refresh and load more. loadCourses requests the current page and appends the results to the
 * courses list that CourseAdapter shares, then ends both refresh animations whatever the outcome.
 * Tapping a course opens an audio, video or news screen chosen by its type, and passes the course
 * id as a string extra.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.welnolia.qifufozhu.fozhu.common.Course;
import com.welnolia.qifufozhu.fozhu.common.CouseBean;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.course.adapter.CourseAdapter;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.ui.binding.FojingListBinding;
import app.util.MessageUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FojinListActivity extends BaseActivity<FojingListBinding> {
    private String categoryId;
    private CourseAdapter adapter;
    private List<Course> courses = new ArrayList<>();
    private TwinklingRefreshLayout refreshLayout;

    private void bindListeners() {
        // Any title bar action, whatever its action or extra, finishes the activity.
        binding.titleBar.setListener((v, action, extra) -> onBackClick(v));
        adapter.setOnCourseClickListener(new CourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(Course course) {
                MessageUtils.logTaggedMessage("zhong", "onItem: " + course.getType());
                // Types other than 1, 2 and 4 do nothing on tap. The id is turned into a string
                // with + "" because each target reads a string extra.
                if (course.getType() == 1) {
                    startActivity(new Intent(getBaseContext(), FuzhuCourseAudioActivity.class)
                            .putExtra("id", course.getId() + ""));
                } else if (course.getType() == 2) {
                    startActivity(new Intent(getBaseContext(), CourseVideoActivity.class)
                            .putExtra("id", course.getId() + ""));
                } else if (course.getType() == 4) {
                    startActivity(new Intent(getBaseContext(), FozhuNewsActivity.class)
                            .putExtra("id", course.getId() + ""));
                }
            }
        });
        binding.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at the first page, 1, as the first load does.
                page = 1;
                // Cleared before the request, so a successful page 1 replaces the rows instead of
                // adding after them.
                courses.clear();
                loadCourses();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page stays advanced when the load returns nothing; a failed load steps it back.
                page++;
                loadCourses();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public FojingListBinding createBinding() {
        return FojingListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void initViews(Bundle bundle) {
        // Fills the title field declared further down, which sets the centre text of the title
        // bar.
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("id");
        binding.refresh.setFloatRefresh(true);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.titleBar.getCenterTextView().setText(title);
        // The adapter gets the same list object that loadCourses appends to.
        adapter = new CourseAdapter(this, courses);
        binding.rv.setAdapter(adapter);
        bindListeners();
        // First load asks for page 1, the field's initial value.
        loadCourses();
    }

    @Override
    public void preInit() {
    }

    private String title;
    /**
     * page is 1-based and names the page of the latest request; each request asks for pageSize
     * rows.
     */
    private int page = 1, pageSize = 10;

    private void loadCourses() {
        AppApi.getDataListByCategory(categoryId, page, pageSize, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Results are appended and never replace rows, so a refresh depends on the clear
                // in onRefresh. A null or empty list only shows the no-more toast.
                CouseBean bean = MyGson.fromJson(result, CouseBean.class);
                if (bean.getList() != null&&bean.getList().size()>0) {
                    courses.addAll(bean.getList());
                    adapter.setData(courses);
                }else {
                    ToastUtils.showShort("没有更多了");
                }
                // Both finish calls run whichever gesture started the load, since the callback
                // can't tell them apart.
                binding.refresh.finishLoadmore();
                binding.refresh.finishRefreshing();
            }

            @Override
            public void onFailure(String msg) {
                // Undoes the step from onLoadMore so the next load more asks for that page again.
                // After a failed refresh page becomes 0, and the next load more asks for page 1.
                page--;
                binding.refresh.finishLoadmore();
                binding.refresh.finishRefreshing();
            }
        });
    }
}
