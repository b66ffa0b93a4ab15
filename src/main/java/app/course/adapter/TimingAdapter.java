package app.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Ui;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TimingAdapter extends BaseRecyclerAdapter {
    private List<Long> minutes;
    private Context context;
    /**
     * -1 means no row is marked; setSelectedPosition redraws all rows whenever it changes.
     */
    private int selectedPosition = -1;
    private OnTimingSelectListener timingListener;

    /**
     * Sleep-timer lengths in minutes, starting with 15, 30 and 60; labels come from
     * AppUtils.formatDuration.
     */
    public TimingAdapter(Context context, int layResId) {
        layoutResId = layResId;
        minutes = new ArrayList<>();
        minutes.add(15L);
        minutes.add(30L);
        minutes.add(60L);
        this.context = context;
    }

    /**
     * The row is marked and the list redrawn before the listener runs, so this happens even with
     * no listener set.
     */
    private void onTimingClicked(int position, long minutes, View view) {
        setSelectedPosition(position);
        if (timingListener != null) {
            timingListener.onSelected(minutes);
        }
    }

    public List<Long> getData() {
        return minutes;
    }

    @Override
    public int getItemCount() {
        return minutes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        // The minutes of this row, for example 60, which formatDuration labels "1小时".
        long s = getItem(position);

        helper.setTextString(R.id.tv_1, AppUtils.formatDuration(s));

        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        // The lambda keeps the position and minutes of this bind; notifyDataSetChanged rebinds
        // every row, so a changed list gets fresh listeners.
        Ui.setOnClickListener(rlBg, (v -> {
            onTimingClicked(position, s, v);
        }));

        // Called last so the base item click handler, when set, is attached to this row.
        super.onBindViewHolder(helper, position);
    }

    public Long getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return minutes.get(position);
    }

    public void updateData(List<Long> data) {
        // Clears and refills the held list; passing the list from getData empties it, since both
        // are the same list.
        this.minutes.clear();
        minutes.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置选择位置
     *
     * @param pos 选择位置
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void setOnTimingSelectListener(OnTimingSelectListener listener) {
        this.timingListener = listener;
    }

    public interface OnTimingSelectListener {
        void onSelected(long minutes);
    }
}
