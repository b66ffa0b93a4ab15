/*
 * Lists playback speed choices, with BaseRecyclerAdapter doing the layout inflation and the
 * whole-row clicks. Each row shows a speed with its suffix. Tapping the row background records the
 * position, rebinds all rows and passes the speed to an optional OnTimesSelectListener.
 */
package app.course.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Ui;

import java.util.List;

public class TimesAdapter extends BaseRecyclerAdapter {
    private List<Long> times;
    private Context context;
    private int selectedPosition = -1;
    private OnTimesSelectListener timesListener;

    public TimesAdapter(Context context, int layResId, List<Long> data) {
        // The layout must reach the base class, because its onCreateViewHolder inflates
        // layoutResId for every row.
        layoutResId = layResId;
        times = data;
        this.context = context;
    }

    private void onTimesClicked(int position, long speed, View view) {
        setSelectedPosition(position);
        if (timesListener != null) {
            timesListener.onSelected(speed);
        }
    }

    public List<Long> getData() {
        return times;
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        long s = getItem(position);

        // A speed of 2 shows as "2倍".
        helper.setTextString(R.id.tv_1, s + "倍");

        Ui.setOnClickListener(helper.getView(R.id.rl_bg), (v -> {
            onTimesClicked(position, s, v);
        }));

        // Called last so the base class can attach its whole-row click listener when one is set.
        super.onBindViewHolder(helper, position);
    }

    public Long getItem(int position) {
        return times.get(position);
    }

    public void updateData(List<Long> data) {
        // The list from the constructor is refilled in place, so whoever supplied it sees the new
        // contents.
        this.times.clear();
        this.times.addAll(data);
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

    public void setOnTimesSelectListener(OnTimesSelectListener listener) {
        this.timesListener = listener;
    }

    public interface OnTimesSelectListener {
        void onSelected(long speed);
    }
}
