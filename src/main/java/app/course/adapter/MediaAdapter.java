/*
 * Lists a course's media items with title, formatted duration, a selected state for the position
 * given to setSelectedPosition, and a free-trial tag. Taps go to an optional OnMediaClickListener
 * with the item and its adapter position. The adapter never changes the selection on a tap; the
 * caller does that by calling setSelectedPosition.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.fozhu.common.Medias;
import com.welnolia.qifufozhu.fozhu.common.Ui;

import com.blankj.utilcode.util.LogUtils;
import app.ui.binding.CourseDetailItemBinding;
import app.util.AppUtils;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    private List<Medias> medias;

    private Context context;

    /**
     * -1 matches no bound row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    private MediaAdapter.OnMediaClickListener clickListener;

    public MediaAdapter(Context context, List<Medias> data) {
        this.context = context;
        // The caller's list is held by reference, so changes to it show only after a notify call.
        this.medias = data;
    }

    @Override
    public int getItemCount() {
        return this.medias.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        holder.bind(this.medias.get(position));
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(CourseDetailItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        private CourseDetailItemBinding binding;

        public MediaViewHolder(@NonNull CourseDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Medias media) {
            LogUtils.d("alex",media.getIs_try());
            binding.tvName.setText(media.getTitle());
            binding.tvTime.setText(AppUtils.formatDurationSeconds(media.getDuration()));
            binding.getRoot().setOnClickListener(view -> onItemClick(media, view));
            // Comparing against the position being bound lets a recycled holder clear its
            // highlight when it moves to another row.
            binding.tvName.setSelected(selectedPosition == getBindingAdapterPosition());
            binding.playLogo.setSelected(selectedPosition == getBindingAdapterPosition());
            // The trial tag shows only for non-VIP users on items whose is_try is 1; every other
            // case hides it.
            if(!AppUtils.isVip()&&media.getIs_try()==1){
                Ui.setVisibility(binding.tvFree,View.VISIBLE);
            }else{
                Ui.setVisibility(binding.tvFree,View.GONE);
            }
        }

        private void onItemClick(Medias medias, View view) {
            if (clickListener != null) {
                clickListener.onMediaClick(medias, this.getBindingAdapterPosition());
            }
        }
    }

    /**
     * 设置选择的下标
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound so both the previous and the new selected rows redraw.
        notifyDataSetChanged();
    }

    public void setOnMediaClickListener(MediaAdapter.OnMediaClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnMediaClickListener {
        void onMediaClick(Medias medias,int position);
    }
}
