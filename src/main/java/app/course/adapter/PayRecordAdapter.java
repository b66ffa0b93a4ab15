/*
 * Lists payment records, each showing the amount and item name, the order number, the creation
 * time and a payment-type icon. The list is held by reference and swapped by setData, which
 * redraws every row. A long press on the order number copies it to the clipboard and shows a
 * toast.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.PayEntity;
import com.welnolia.qifufozhu.fozhu.common.WallertBean;

import app.ui.binding.RecordItemBinding;
import app.util.DateUtils;

import java.util.List;

public class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.PayRecordViewHolder> {
    private List<PayEntity> records;

    private Context context;

    private int selectedPosition = 0;

    private OnPayClickListener clickListener;



    public PayRecordAdapter(Context context, List<PayEntity> data) {
        this.context = context;
        this.records = data;
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PayRecordViewHolder holder, int position) {
        holder.bind(this.records.get(position));
    }

    @NonNull
    @Override
    public PayRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayRecordViewHolder(RecordItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class PayRecordViewHolder extends RecyclerView.ViewHolder {

        private RecordItemBinding binding;

        public PayRecordViewHolder(@NonNull RecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PayEntity record) {
            // Any exception while filling a row, such as a non-numeric creation time in
            // Long.valueOf, is printed, and the fields set before it stay in place.
            try {
                if (binding != null) {
                    // The text is the label, the ￥-prefixed price, a slash and the item name, so
                    // price 6 and name X end in "￥6/X".
                    binding.tvMoney.setText("充值金额："+"￥"+record.getPrice()+"/"+record.getName());
                    binding.tvOrder.setText("交易单号："+record.getOrderNo());
                    // The creation value is scaled by 1000, treating it as seconds: 1600000000
                    // becomes 1600000000000 before formatting.
                    binding.tvDate.setText(DateUtils.formatDate(Long.valueOf(record.getCreated_at())*1000));
                    // Pay type 1 picks one icon, and every other value, 0 included, gets the
                    // other.
                    if (record.getPayType() == 1) {
                        binding.iv.setImageResource(R.mipmap.icon_a);
                    } else {
                        binding.iv.setImageResource(R.mipmap.icon_w);
                    }
                    binding.tvOrder.setOnLongClickListener(view->{
                        ClipboardUtils.copyText(record.getOrderNo());
                        ToastUtils.showShort("单号复制成功");
                        // Returning false leaves the long press not marked as handled.
                        return false;
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setData(List<PayEntity> data) {
        this.records = data;
        notifyDataSetChanged();
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnPayClickListener {
        void onPayClick(WallertBean wallet);
    }
}
