/*
 * Lists the media of one course detail and remembers which item the user picked. The picked index
 * is stored in SPUtils under "video_pos" plus the detail id, then re-read to set the adapter's
 * highlight. A click also posts the index on the "changeData" LiveEventBus channel. Any non-null
 * "refresh" event re-reads the stored index. The refresh observer is registered in initView and
 * removed in onDestroyView.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnolia.qifufozhu.fozhu.common.Medias;

import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.ui.binding.FragmentDetailCourseListBinding;
import app.course.adapter.MediaAdapter;
import app.util.ApiResult;

import java.util.ArrayList;

public class CourseVideoDetailListFragment extends BaseFragment<FragmentDetailCourseListBinding> {

    private ArrayList<Medias> medias;
    private MediaAdapter adapter;
    private String detailId;

    public static CourseVideoDetailListFragment newInstance(ArrayList<Medias> medias, String detailId) {
        CourseVideoDetailListFragment fragment = new CourseVideoDetailListFragment();
        Bundle bundle = new Bundle();
        // The list is stored as a Serializable, which is why the parameter is an ArrayList rather
        // than a List.
        bundle.putSerializable("list", medias);
        bundle.putString("id", detailId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public FragmentDetailCourseListBinding createBinding(LayoutInflater inflater) {
        return FragmentDetailCourseListBinding.inflate(inflater);
    }


    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // Unchecked cast back from the Serializable written by newInstance.
        medias = (ArrayList<Medias>) getArguments().getSerializable("list");
        detailId = getArguments().getString("id");
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MediaAdapter(requireContext(), medias);
        binding.rv.setAdapter(adapter);
        // Only the position is saved.
        adapter.setOnMediaClickListener((media, position) -> savePosition(media, position));
        restorePosition();
        // Registered with this fragment as the lifecycle owner; onDestroyView also removes it
        // explicitly.
        LiveEventBus.get("refresh", ApiResult.class).observe(this,refreshObserver);
    }

    private void savePosition(Medias media, int position) {
        // The key is per detail id, so with id "12" the index goes under "video_pos12", and each
        // course keeps its own position.
        SPUtils.getInstance().put("video_pos"+detailId, position);
        restorePosition();
        // The index is sent as the ApiResult's first argument with an empty string beside it.
        LiveEventBus.get("changeData", ApiResult.class).post(new ApiResult(position, ""));
    }

    /**
     * Raw Observer, so the value is cast to ApiResult; null events are ignored by onRefreshEvent.
     */
    public Observer<ApiResult> refreshObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            onRefreshEvent((ApiResult) o);
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveEventBus.get("refresh", ApiResult.class).removeObserver(refreshObserver);
    }
    private void onRefreshEvent(ApiResult apiResult) {
        if (apiResult!=null){
            Log.e("devuser", ":======= ");
            restorePosition();
        }
    }

    @Override
    public void releaseViews() {

    }

    // Highlights the position stored for this detail id
    private void restorePosition() {
        int position = 0;
        if (adapter != null) {
            // Defaults to 0, so the first item is highlighted when nothing was stored yet; before
            // the adapter exists nothing happens.
            position = SPUtils.getInstance().getInt("video_pos"+detailId, 0);
            adapter.setSelectedPosition(position);
        }
    }

}
