/*
 * Shows the user's charge records as a paged list with pull-to-refresh and load-more. Each
 * getChargeRecords request uses page and pageSize, and its results are added to payRecords, the
 * same list the adapter shows. Both refresh callbacks set page before calling loadRecords, and
 * initViews loads the first page at its end.
 */
package com.welnolia.qifufozhu.fozhu.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.PayEntity;
import com.welnolia.qifufozhu.fozhu.utils.MyGson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import app.ui.binding.PayRecordActivityBinding;
import app.net.api.AppApi;
import app.net.api.StringCallback;
import app.course.adapter.PayRecordAdapter;
import app.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class FPayRecordAcitvity extends BaseActivity<PayRecordActivityBinding> {

    private PayRecordAdapter adapter;
    /**
     * Same list as the adapter's; it grows by one page per successful load and is cleared only by
     * pull-to-refresh.
     */
    public List<PayEntity> payRecords = new ArrayList<>();
    /**
     * 1-based number of the last requested page; onRefresh resets it to 1 and onLoadMore advances
     * it before each request.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public PayRecordActivityBinding createBinding() {
        return PayRecordActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarLight(R.color.color_fed106);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.tt.btnBack.setOnClickListener(v -> onBackClick());
        binding.tt.tvTitle.setText("购买记录");
        binding.tt.btnRestore.setVisibility(View.GONE);
        adapter = new PayRecordAdapter(this, payRecords);
        binding.rvListReplay.setLayoutManager(new LinearLayoutManager(this));
        binding.rvListReplay.setAdapter(adapter);
        binding.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // loads the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                loadRecords();
            }

            // reloads from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Old rows are dropped before reloading so page 1 is not added twice; the adapter
                // is given the data again only when the new page arrives.
                payRecords.clear();
                page = 1;
                loadRecords();
            }
        });
        // First load, for page 1.
        loadRecords();
    }

    @Override
    public void preInit() {
        setTransparentStatusBar();
    }


    private void onBackClick() {
        finish();
    }

    /**
     * Each page is appended to payRecords. An empty page leaves the list unchanged. Both
     * branches end with the same refresh-layout calls.
     */
    private void loadRecords() {
        AppApi.getChargeRecords(page, pageSize, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                MessageUtils.logTaggedMessage("dev", "success: " + response);
                // The response is parsed as a bare JSON array of PayEntity.
                List<PayEntity> records = MyGson.fromJson(response,
                        new TypeToken<List<PayEntity>>() {
                        }.getType());
                if (!CollectionUtils.isEmpty(records)) {
                    payRecords.addAll(records);
                    adapter.setData(payRecords);
                }
                // Calling both stops whichever indicator is showing, load-more or refresh.
                binding.refresh.finishLoadmore();
                binding.refresh.finishRefreshing();

            }

            @Override
            public void onFailure(String errorMessage) {
                // The failed page is asked for again on the next load.
                page--;
                // A refresh that fails leaves page at 0, so the next load-more asks for page 1.
                binding.refresh.finishLoadmore();
                binding.refresh.finishRefreshing();
            }
        });
    }
}
