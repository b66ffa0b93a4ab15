package app.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.fozhu.common.Ui;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public void setImageResource(int id, int res_id) {
        ImageView img = itemView.findViewById(id);
        Ui.setImageResource(img, res_id);
    }

    //item 也需要空间id
    public void setOnClickListener(int id, View.OnClickListener clickListener) {
        // Throws NullPointerException when the id is not in this row, unlike setTextString, which
        // skips missing views.
        itemView.findViewById(id).setOnClickListener(clickListener);
    }

    public void setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        Ui.setText(view, value);
    }
    public void setTextString(int id, String value) {
        TextView view = itemView.findViewById(id);
        // A missing view is skipped without error.
        if(view!=null){
            Ui.setText(view, value);
        }
    }


    /**
     * Will return the first View matched by the id inside of the View
     * contained within the BaseViewHolder.
     *     
     * @param id
     *            The id of the desired View
     * @return The first View matching the id inside of this BaseViewHolder
     */
    public <T extends View> T getView(@IdRes int id) {
        // Returns null when no view has the id; the cast to T is unchecked, so a wrong type fails
        // where the result is used.
        return itemView.findViewById(id);
    }
}
