/*
 * Lists top-up options as cards with a name, a price, a promo tip and a description, and keeps one
 * card selected. A tap records its position, redraws all rows and then reports the option to an
 * optional OnWalletClickListener. setData swaps in a new list, held by reference.
 */
package app.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.fozhu.common.WallertBean;

import app.ui.binding.VipCoinItemBinding;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {
    private List<WallertBean> wallets;

    private Context context;

    /**
     * 0 marks the first card as selected until the user taps another.
     */
    private int selectedPosition = 0;

    private OnWalletClickListener clickListener;

    public WalletAdapter(Context context, List<WallertBean> data) {
        this.context = context;
        this.wallets = data;
    }

    @Override
    public int getItemCount() {
        return this.wallets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WalletViewHolder holder, int position) {
        holder.bind(this.wallets.get(position));
    }

    @NonNull
    @Override
    public WalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletViewHolder(VipCoinItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setData(List<WallertBean> mdata) {
        this.wallets = mdata;
        notifyDataSetChanged();
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {

        private VipCoinItemBinding binding;

        public WalletViewHolder(@NonNull VipCoinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(WallertBean wallet, View view) {
            // The position is read at tap time, so it is the row's current one;
            // notifyDataSetChanged then rebinds every card so the old selection clears.
            selectedPosition = this.getBindingAdapterPosition();
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onWalletClick(wallet);
            }

        }

        public void bind(WallertBean wallet) {
            binding.tvName.setText(wallet.getName());
            // The description first gets the amount and is then replaced by extra when extra is
            // non-empty, or hidden when extra is empty or null.
            binding.tvDes.setText(wallet.getMoney());
            binding.tvPrice.setText(wallet.getMoney());
            // Tip visibility is set on every bind so a recycled card doesn't keep another option's
            // tip.
            if (!TextUtils.isEmpty(wallet.getAd_text())) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setText(wallet.getAd_text());
            } else {
                binding.tvTip.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(wallet.getExtra())){
                binding.tvDes.setVisibility(View.VISIBLE);
                binding.tvDes.setText(wallet.getExtra());
            }else{
                binding.tvDes.setVisibility(View.GONE);
            }


            // Three views take the selected state so the background, the inner layout and the
            // description change together.
            binding.llVip.setSelected(selectedPosition == getBindingAdapterPosition());
            binding.tvDes.setSelected(selectedPosition == getBindingAdapterPosition());
            binding.rlBg.setSelected(selectedPosition == getBindingAdapterPosition());
            binding.getRoot().setOnClickListener(view -> onItemClick(wallet, view));
        }
    }


    public void setOnWalletClickListener(OnWalletClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnWalletClickListener {
        void onWalletClick(WallertBean wallet);
    }
}
