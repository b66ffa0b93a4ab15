/*
 * Shows a list of image address strings as banner pages. Each page is a full-size, center-cropped
 * ImageView wrapped in ImageHolder, and its image is loaded when the page is bound.
 */
package app.home.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvinix.basics.net.utils.ContextUtils;
import com.lorvinix.basics.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import app.home.banner.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器
 */
public class ImageBannerAdapter extends BannerAdapter<String, ImageHolder> {
    public ImageBannerAdapter(ArrayList<String> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //该方法内，new ImageView即可
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //通过设置scaleType属性，可以改变图片的显示样式
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    /**
     * The data string is passed unchanged to GlideUtils with the context from ContextUtils rather
     * than the holder view's context. Position and size are not used.
     */
    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        //使用glide加载图片
        GlideUtils.show(ContextUtils.getContext(), data, holder.imageView);
    }

    /**
     * 更新数据并刷新
     *
     * @param datas 数据列表
     */
    public void updateData(List<String> datas) {
        //更新数据
        mDatas.clear();
        // The list is emptied before copying, so it ends up holding exactly the new items in
        // order. notifyDataSetChanged then redraws every page.
        mDatas.addAll(datas);

        //刷新
        notifyDataSetChanged();
    }
}
