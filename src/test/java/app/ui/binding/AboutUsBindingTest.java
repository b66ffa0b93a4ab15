/*
 * Inflates the about-us layout through data binding, binds an AboutUsViewModel and checks that the
 * version text views show its fields. It shows that the views do not change when a field is set;
 * they change only after the main looper runs its queued tasks. So a test that skips idle() sees
 * stale text.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.ui.viewmodel.AboutUsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsBindingTest {

    @Test
    public void boundTextFollowsTheViewModelOnceTheMainLooperIdles() {
        // The theme wrapper lets the layout resolve AppTheme attributes that the bare application
        // context may not carry. A null parent with attach false leaves the root detached, and the
        // test reads it through getRoot().
        AboutUsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)),
                R.layout.activity_about_us, null, false);
        View root = binding.getRoot();
        AboutUsViewModel viewModel = new AboutUsViewModel();
        viewModel.getVersion().set("当前已是最新版本");
        binding.setViewModel(viewModel);
        TextView version = root.findViewById(R.id.tvVersion);
        TextView versionState = root.findViewById(R.id.tvVersionState);

        // The first bind is not applied at once either, so both text views are checked only after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前已是最新版本", version.getText().toString());
        assertEquals(viewModel.getVersionState().get(), versionState.getText().toString());

        viewModel.getVersion().set("当前有更新版本");
        // Setting the field only schedules a rebind, so the view still holds the old string until
        // the looper is idled on the next line.
        assertEquals("当前已是最新版本", version.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前有更新版本", version.getText().toString());
    }
}
