/*
 * Maps layout resource ids and root-view tags to binding classes for fourteen layouts. A layout id
 * is first turned into a local number from 1 to 14 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder switches on that number, checks that the root view's tag is the exact string for
 * that layout, and builds the matching binding with the given component. getLayoutId goes the
 * other way, from a tag string back to a layout id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a small integer id into a variable name through InnerBrLookup.
 * collectDependencies hands back the mappers of other packages alongside this one.
 */
package com.welnolia.qifufozhu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutUsBinding;
import app.ui.binding.ActivityCommWebBinding;
import app.ui.binding.ActivityFeedBackBinding;
import app.ui.binding.FragmentFojingBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.FragmentIntroductoryRecordBinding;
import app.ui.binding.HotRecordBindingImpl;
import app.ui.binding.LayoutBuddhismTab1BindingImpl;
import app.ui.binding.MainYxActivityBindingImpl;
import app.ui.binding.MineBindingImpl;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.TeachingBinding;
import app.ui.binding.VideoPlayBinding;
import app.ui.binding.XiuxingHisRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;

    private static final int LAYOUT_ACTIVITYCOMMWEB = 2;

    private static final int LAYOUT_ACTIVITYCSJSPLASH = 3;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

    private static final int LAYOUT_ACTIVITYMAINYX = 5;

    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 6;

    private static final int LAYOUT_ACTIVITYXIUXINGHISRECORD = 7;

    private static final int LAYOUT_FRAGMENTFOJING = 8;

    private static final int LAYOUT_FRAGMENTFOJINGHOME = 9;

    private static final int LAYOUT_FRAGMENTHOME = 10;

    private static final int LAYOUT_FRAGMENTHOTRECORD = 11;

    private static final int LAYOUT_FRAGMENTINTRODUCTORYRECORD = 12;

    private static final int LAYOUT_FRAGMENTMINE = 13;

    private static final int LAYOUT_LAYOUTBUDDHISMTAB1 = 14;

    /**
     * The 14 is only an initial size. Adding a layout takes a new constant above, a put below, a
     * case in getDataBinder and an entry in InnerLayoutIdLookup, all with the same tag string.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    static {
        // Each put pairs a layout resource id with its local number. A layout left out here makes
        // getDataBinder return null for it even if its case exists below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_web, LAYOUT_ACTIVITYCOMMWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_csj_splash, LAYOUT_ACTIVITYCSJSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_yx, LAYOUT_ACTIVITYMAINYX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xiuxing_his_record, LAYOUT_ACTIVITYXIUXINGHISRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fojing, LAYOUT_FRAGMENTFOJING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fojing_home, LAYOUT_FRAGMENTFOJINGHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_record, LAYOUT_FRAGMENTHOTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introductory_record, LAYOUT_FRAGMENTINTRODUCTORYRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buddhism_tab_1, LAYOUT_LAYOUTBUDDHISMTAB1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_home gives 10 and reaches the fragment_home case, while any
        // id not put in the table gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a root view with no tag fails with
            // RuntimeException whichever known layout was asked for.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUTUS: {
                    // The tag must equal this string exactly. A tag such as
                    // layout/activity_about_us_1, or a tag that is not a String, throws
                    // IllegalArgumentException instead of returning null.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        return new AboutUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCOMMWEB: {
                    if ("layout/activity_comm_web_0".equals(tag)) {
                        return new ActivityCommWebBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_comm_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCSJSPLASH: {
                    if ("layout/activity_csj_splash_0".equals(tag)) {
                        // activity_csj_splash is bound by SplashBindingImpl. Here and in several
                        // other cases the binding class name differs from the layout name, so each
                        // pairing has to be read from its case.
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_csj_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feed_back_0".equals(tag)) {
                        return new ActivityFeedBackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINYX: {
                    if ("layout/activity_main_yx_0".equals(tag)) {
                        return new MainYxActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_yx is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOPLAY: {
                    if ("layout/activity_video_play_0".equals(tag)) {
                        return new VideoPlayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYXIUXINGHISRECORD: {
                    if ("layout/activity_xiuxing_his_record_0".equals(tag)) {
                        return new XiuxingHisRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_xiuxing_his_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOJING: {
                    if ("layout/fragment_fojing_0".equals(tag)) {
                        return new FragmentFojingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fojing is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOJINGHOME: {
                    if ("layout/fragment_fojing_home_0".equals(tag)) {
                        // fragment_fojing_home is bound by TeachingBinding, not by a class named
                        // after the layout.
                        return new TeachingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fojing_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOTRECORD: {
                    if ("layout/fragment_hot_record_0".equals(tag)) {
                        return new HotRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hot_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINTRODUCTORYRECORD: {
                    if ("layout/fragment_introductory_record_0".equals(tag)) {
                        return new FragmentIntroductoryRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_introductory_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new MineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBUDDHISMTAB1: {
                    if ("layout/layout_buddhism_tab_1_0".equals(tag)) {
                        return new LayoutBuddhismTab1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_buddhism_tab_1 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every known
        // id either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag throws as in the single-view
            // overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so for a known layout id with a tagged first view this
            // overload still returns null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0. For example, "layout/fragment_mine_0" gives
        // R.layout.fragment_mine, but "layout/fragment_mine" gives 0 because each key carries the
        // _0 suffix.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id it does not hold, so 1 gives "clicker" and 3
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, holding four mappers in this order, with the androidx
        // base adapters mapper first.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.aleyn.mvvm.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.lorvinix.basics.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is "_all", and ids 1 and 2 are the two named variables.
            sKeys.put(0, "_all");
            sKeys.put(1, "clicker");
            sKeys.put(2, "viewModel");
        }

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Its keys are the same tag strings getDataBinder compares against, so renaming a layout's
         * tag means changing both places together.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
            sKeys.put("layout/activity_comm_web_0", R.layout.activity_comm_web);
            sKeys.put("layout/activity_csj_splash_0", R.layout.activity_csj_splash);
            sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
            sKeys.put("layout/activity_main_yx_0", R.layout.activity_main_yx);
            sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
            sKeys.put("layout/activity_xiuxing_his_record_0", R.layout.activity_xiuxing_his_record);
            sKeys.put("layout/fragment_fojing_0", R.layout.fragment_fojing);
            sKeys.put("layout/fragment_fojing_home_0", R.layout.fragment_fojing_home);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_hot_record_0", R.layout.fragment_hot_record);
            sKeys.put("layout/fragment_introductory_record_0", R.layout.fragment_introductory_record);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/layout_buddhism_tab_1_0", R.layout.layout_buddhism_tab_1);
        }

        private InnerLayoutIdLookup() {
        }
    }
}
