/*
 * Base adapter that inflates one layout, `layoutResId`, for every row and can attach a whole-row
 * click listener while binding. Subclasses must set `layoutResId` before the first view holder is
 * created and must implement `getItemCount`. They call `super.onBindViewHolder` so the row click
 * gets attached. The listeners are stored by the setters and read at bind time and again at click
 * time.
 */
package app.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public int layoutResId;
    public FragmentActivity activity;
    public OnItemClickListener itemClickListener;
    public OnItemClickListener itemChildClickListener;
    public Map<Integer, Integer > itemTypeLayouts;

    public interface OnItemClickListener {
         void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    //添加itemtype,对应layout
    public void addItemType(int item_type, int layout_id) {
        // The map is created on the first call, and adding the same item type again replaces its
        // earlier layout id.
        if (itemTypeLayouts == null)
            itemTypeLayouts = new HashMap<>();
        itemTypeLayouts.put(item_type, layout_id);
    }

    //bindRecyclerView,setadapter.
    public void bindRecyclerView(RecyclerView rv) {
        rv.setAdapter(this);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        // The row listener is attached only when a listener already exists at bind time, so a
        // listener set later takes effect only when rows rebind.
        if (itemClickListener != null)
            helper.itemView.setOnClickListener(view -> onItemViewClick(helper, view));
    }

    private void onItemViewClick(BaseViewHolder helper, View view) {
        // The position is read at click time rather than captured at bind time, so it follows
        // moves since binding and can be -1 (NO_POSITION) for a row no longer in the adapter.
        itemClickListener.onItemClick(BaseRecyclerAdapter.this, view, helper.getAdapterPosition());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewtype) {
        // A missing layout id is only logged; the method still goes on to inflate it, whatever the
        // viewtype.
        if (layoutResId == 0) LogUtils.e("没有设置 layoutResId");

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    //设置子view点击
    public void setOnItemChildClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemChildClickListener = itemClickListener;
    }

    //设置item点击
    public void setOnItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }




}
