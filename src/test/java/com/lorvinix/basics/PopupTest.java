/*
 * Shows a confirm popup through CommPopupUtils without passing an activity, then finds its views
 * in the decor view of the activity Robolectric has just set up. This shows the popup attaches to
 * the top activity's window. Clicking the confirm button must call onConfirm and then take the
 * popup's views out of that decor.
 */
package com.lorvinix.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorvinix.basics.utils.CommPopupListener;
import com.lorvinix.basics.utils.CommPopupUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Test
    public void confirmPopupShowsOverTheTopActivityAndItsButtonDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener write a flag that the test reads later,
        // since captured locals must be effectively final.
        boolean[] confirmed = {false};
        CommPopupUtils.show("提示", "内容", false, new CommPopupListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });

        View decor = activity.getWindow().getDecorView();
        TextView content = decor.findViewById(R.id.tv_content);
        assertEquals("内容", content.getText().toString());
        // The confirm label is compared with the string resource, so the check follows the
        // resource rather than a fixed text.
        assertEquals(activity.getString(R.string.xpopup_ok),
                ((TextView) decor.findViewById(R.id.tv_confirm)).getText().toString());

        decor.findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirmed[0]);
        // Null means the popup's content view is no longer in the window, so the confirm click
        // also dismissed it.
        assertNull(decor.findViewById(R.id.tv_content));
    }
}
