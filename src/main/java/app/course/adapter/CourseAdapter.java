/*
 * Shows courses, each row filled in bind() from a view binding with a cover, a type label, lesson
 * and visitor counts, and a paid or VIP badge. The adapter keeps its own copy of the course list,
 * which setData replaces as a whole. Row taps go to an optional OnCourseClickListener along with
 * the tapped Course.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Course;

import app.ui.binding.CourseItemBinding;
import app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {
    private List<Course> courses;

    private Context context;

    private OnCourseClickListener clickListener;

    public CourseAdapter(Context context, List<Course> data) {
        this.context = context;
        // The items are copied into a private list so later changes to the caller's list don't
        // reach the adapter; a null list makes addAll throw.
        this.courses = new ArrayList<>();
        courses.addAll(data);
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        holder.bind(this.courses.get(position));
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseViewHolder(CourseItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void setData(List<Course> mdata) {
        // The contents are cleared and refilled, then every row is redrawn because no finer change
        // is reported.
        this.courses.clear();
        this.courses.addAll(mdata);
        notifyDataSetChanged();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        private CourseItemBinding binding;

        public CourseViewHolder(@NonNull CourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(Course course, View view) {
            // Does nothing when no listener is set, and otherwise passes on the Course captured at
            // bind time.
            if (clickListener != null) {
                clickListener.onCourseClick(course);
            }
        }

        public void bind(Course course) {
            ImageLoader.loadImageApp(course.getCover(), binding.ivLogo);
            String t="";
           // Type codes 2, 1 and 3 pick the video, audio and text labels; any other value, 0 for
           // example, falls back to the news label.
           if(course.getType()==2){
                t="视频";
            }else if(course.getType()==1){
                t="音频";
            }else if(course.getType()==3){
                t="文本";
            }else{
                t="资讯";
           }
            binding.tvType.setText(t);
            binding.tvCourseCount.setText("更新至" + course.getItemCount() + "课");
            binding.tvLeft.setText(course.getTitle());
            binding.tvPersonNum.setText(course.getVisits() + "人修习");
            // Free courses (paid 0) hide the price and show the VIP badge only when vip is 1. Any
            // other paid value shows the paid badge and the price with the coupon unit, so a price
            // of 30 gives "30券".
            if (course.getPaid() == 0) {
                binding.tvFufei.setVisibility(View.GONE);
                if(course.getVip()==1){
                    binding.ivVip.setImageResource(R.mipmap.icon_vip_logo);
                    binding.ivVip.setVisibility(View.VISIBLE);
                }else{
                    binding.ivVip.setVisibility(View.GONE);
                }
            } else {
                binding.ivVip.setVisibility(View.VISIBLE);
                binding.ivVip.setImageResource(R.mipmap.icon_fufei_logo);
                binding.tvFufei.setVisibility(View.VISIBLE);
                binding.tvFufei.setText(course.getPrice()+"券");
            }
            // The listener is set again on each bind so a recycled row reports the course it now
            // shows.
            binding.getRoot().setOnClickListener(view -> onItemClick(course, view));
        }
    }


    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCourseClickListener {
        void onCourseClick(Course course);
    }
}
