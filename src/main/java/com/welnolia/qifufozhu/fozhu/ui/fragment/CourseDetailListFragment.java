/*
 * Lists a course's media and starts playback through MusicManager when an item is tapped, limiting
 * the play list to trial items when the user lacks access. Access comes from the arguments: a free
 * course needs VIP, and a paid course needs isAuth. Taps post changeData events on the bus: 1
 * after a new play list is set, and 2 when the tapped item is not playable with the current list
 * or access. The refresh event highlights the player's current item again.
 */
package com.welnolia.qifufozhu.fozhu.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welnolia.qifufozhu.fozhu.common.Medias;

import com.blankj.utilcode.util.CollectionUtils;
import app.client.core.module.media.player.MusicManager;
import app.ui.binding.FragmentDetailCourseListBinding;
import app.course.adapter.MediaAdapter;
import app.util.ApiResult;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailListFragment extends BaseFragment<FragmentDetailCourseListBinding> {

    private ArrayList<Medias> mediaList;
    private MediaAdapter adapter;
    /**
     * These flags are copied from the arguments in initView; onItemClick combines them.
     */
    private boolean isFree = false;
    private boolean isShouldPay = false;
    private boolean isAuth = false;

    public static CourseDetailListFragment newInstance(ArrayList<Medias> list, boolean isFree, boolean isShouldPay, boolean isAuth, String id) {
        CourseDetailListFragment fragment = new CourseDetailListFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putBoolean("isFree", isFree);
        args.putBoolean("isShouldPay", isShouldPay);
        args.putBoolean("isAuth", isAuth);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed after super; initView adds it again for each new view.
        LiveEventBus.get("refresh", ApiResult.class).removeObserver(refreshObserver);
    }

    @Override
    public FragmentDetailCourseListBinding createBinding(LayoutInflater inflater) {
        return FragmentDetailCourseListBinding.inflate(inflater);
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // Unchecked cast of the serialised list; the adapter, onItemClick and updateSelection all
        // share this same list.
        mediaList = (ArrayList<Medias>) bundle.getSerializable("list");
        String courseId = bundle.getString("id", "");
        isFree = bundle.getBoolean("isFree", false);
        isShouldPay = bundle.getBoolean("isShouldPay", false);
        isAuth = bundle.getBoolean("isAuth", false);

        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new MediaAdapter(requireContext(), mediaList);
        binding.rv.setAdapter(adapter);

        adapter.setOnMediaClickListener((media, p) -> {
            onItemClick(courseId, media, p);
        });
        // Highlights the player's current item, or the first item when nothing is playing, before
        // any refresh event arrives.
        updateSelection();
        LiveEventBus.get("refresh", ApiResult.class).observe(this, refreshObserver);

    }

    private void onItemClick(String courseId, Medias media, int p) {
        List<Medias> list = MusicManager.getInstance().getMediaList();
        //当前播放列表即本页列表时直接切换播放
        if (!CollectionUtils.isEmpty(list) && AppUtils.isSameFirstMedia(list, mediaList)) {
            // The player may hold the shorter trial-only list: the tapped item is found there by id,
            // and changeData(2) is sent instead of playing when it is not in it.
            int i = 0;
            while (i < list.size() && !list.get(i).getId().equals(media.getId())) i++;
            if (i >= list.size()) {
                LiveEventBus.get("changeData", ApiResult.class).post(new ApiResult(2, ""));
            } else {
                MusicManager.getInstance().playAt(i);
            }
        } else {
            // Example with four items where only 0 and 2 are trial and the user has no access:
            // tapping item 2 sets the list to [0, 2] and plays index 1. Tapping item 1 makes
            // indexOf return -1, and that value is passed to playAt; the check below then posts
            // changeData(2).
            if ((isFree && !AppUtils.isVip()) || (isShouldPay && !isAuth)) {
                List<Medias> mMedia = new ArrayList<>();
                for (Medias media1 : mediaList) {
                    if (media1.getIs_try()==1) {
                        mMedia.add(media1);
                    }
                }
                MusicManager.getInstance().setPlayList(mMedia, courseId);
                LiveEventBus.get("changeData", ApiResult.class).post(new ApiResult(1, ""));
                MusicManager.getInstance().playAt(mMedia.indexOf(media));
            } else {
                // With access, the whole list is played from the tapped position p.
                MusicManager.getInstance().setPlayList(mediaList, courseId);
                LiveEventBus.get("changeData", ApiResult.class).post(new ApiResult(1, ""));
                MusicManager.getInstance().playAt(p);
            }
            //点到的不是可试听的音频且无观看权限时发送 changeData(2)
            if ((isFree && mediaList.get(p).getIs_try()!=1 && !AppUtils.isVip()) || (isShouldPay && mediaList.get(p).getIs_try()!=1 && !isAuth)) {
                LiveEventBus.get("changeData", ApiResult.class).post(new ApiResult(2, ""));
            }
        }
    }

    public Observer<ApiResult> refreshObserver = (result) -> {
        onRefreshEvent(result);
    };

    private void onRefreshEvent(ApiResult t) {
        if (t != null) {
            Log.e("zhong", ":======= ");
            updateSelection();
        }
    }

    private void updateSelection() {
        if (adapter != null) {
            Medias medias = MusicManager.getInstance().getCurrentMedia();
            // Stays -1 when the current media is not in this list, and -1 is passed to the adapter
            // as it is.
            int position = -1;
            if (medias != null) {
                for (int i = 0; i < mediaList.size(); i++) {
                    // Ids are compared by their int values rather than as boxed objects.
                    if (medias.getId().intValue() == mediaList.get(i).getId().intValue()) {
                        position = i;
                        break;
                    }
                }
            } else {
                // 没有正在播放的音频时选中第一项
                position = 0;
            }
            adapter.setSelectedPosition(position);
        }
    }
}
