/*
 * Lists VIP plan cards showing a name, a price, an optional promo tip and an optional description,
 * and keeps one card selected. A tap stores the tapped position and rebinds all rows so only that
 * card looks selected. It then reports the plan to an optional OnVipClickListener.
 */
package app.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.fozhu.common.VipBean;

import app.ui.binding.ItemVipTypeCardBinding;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.VipViewHolder> {
    private List<VipBean> vips;

    private Context context;

    /**
     * Starts at 0, so the first card shows as selected before any tap.
     */
    private int selectedPosition = 0;

    private OnVipClickListener clickListener;

    public VipAdapter(Context context, List<VipBean> data) {
        this.context = context;
        this.vips = data;
    }

    @Override
    public int getItemCount() {
        return this.vips.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
        holder.bind(this.vips.get(position));
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipViewHolder(ItemVipTypeCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class VipViewHolder extends RecyclerView.ViewHolder {

        private ItemVipTypeCardBinding binding;

        public VipViewHolder(@NonNull ItemVipTypeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(VipBean vip, View view) {
            // The position is read at tap time, so it matches the row's current place in the list.
            selectedPosition = this.getBindingAdapterPosition();
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onVipClick(vip);
            }

        }

        public void bind(VipBean vip) {
            binding.tvName.setText(vip.getName());
            binding.tvPrice.setText(vip.getMoney());
            // A null or empty tip hides the tip view, so a recycled card doesn't keep text from
            // another plan.
            if (!TextUtils.isEmpty(vip.getAd_text())) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setText(vip.getAd_text());
            } else {
                binding.tvTip.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(vip.getExtra())){
                binding.tvDes.setVisibility(View.VISIBLE);
                binding.tvDes.setText(vip.getExtra());
            }else{
                binding.tvDes.setVisibility(View.GONE);
            }


            // Comparing against the bound position drives the selected look of both the card and
            // its description.
            binding.llVip.setSelected(selectedPosition == getBindingAdapterPosition());
            binding.tvDes.setSelected(selectedPosition == getBindingAdapterPosition());
            binding.getRoot().setOnClickListener(view -> onItemClick(vip, view));
        }
    }

    public void setData(List<VipBean> mdata) {
        // The caller's list is kept by reference and selectedPosition is left as it was, so with a
        // shorter list it can point past the end and select nothing.
        this.vips = mdata;
        notifyDataSetChanged();
    }

    public void setOnVipClickListener(OnVipClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnVipClickListener {
        void onVipClick(VipBean vip);
    }
}
