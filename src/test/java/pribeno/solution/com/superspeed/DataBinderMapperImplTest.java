/*
 * Checks the generated mapper for every listed layout. Each layout must inflate to the binding
 * class named after it and be linked back from its root, and its tag key must map to its layout
 * id. The test also covers views exposed as fields, BR id names and the dependency chain. A second
 * test covers a missing tag, a wrong tag and unknown layouts.
 */
package pribeno.solution.com.superspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pribeno.solution.com.superspeed.databinding.ActivitySplashBinding;
import pribeno.solution.com.superspeed.databinding.FragmentMenuDrawerBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Adding a layout with a binding means adding its name here, or the mapper goes unchecked for
     * it.
     */
    private static final String[] LAYOUTS = {"activity_battery", "activity_clean_apk", "activity_cpu_cooler",
            "activity_cpu_kill", "activity_info_user", "activity_junk_big_file", "activity_live_charing",
            "activity_main_new", "activity_main_test", "activity_memory_clean", "activity_notify_list",
            "activity_policy", "activity_rubbish_clean", "activity_setting_report", "activity_splash",
            "fragment_big_file_remove_dialog", "fragment_exit_dialog", "fragment_home", "fragment_loading_dialog",
            "fragment_menu", "fragment_menu_drawer", "fragment_speed", "item_menu_drawer", "item_menu_drawer_header",
            "item_more_clean", "layout_item_speed"};

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void everyLayoutInflatesToTheBindingThatTheMapperNames() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (String layout : LAYOUTS) {
            // Looks the id up by name in the app package, so the list needs no R fields.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(layout, "layout", "pribeno.solution.com.superspeed");
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            String camel = "";
            // Example: "item_menu_drawer" splits into three words and gives "ItemMenuDrawer", so
            // the class must be ItemMenuDrawerBindingImpl.
            for (String word : layout.split("_")) {
                camel += Character.toUpperCase(word.charAt(0)) + word.substring(1);
            }
            assertEquals(camel + "BindingImpl", binding.getClass().getSimpleName());
            // Holds because each binding's constructor calls setRootTag on its root.
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Tag keys take the form "layout/<name>_0", the same tags the constructors clear from
            // the root.
            assertEquals(id, mapper.getLayoutId("layout/" + layout + "_0"));
        }
        ActivitySplashBinding splash = DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
        // Views with ids in the layout become non-null fields of the binding.
        assertNotNull(splash.image);
        assertNotNull(splash.view);
        assertNotNull(FragmentMenuDrawerBinding.inflate(inflater).listMenu);
        // BR id 0 is "_all"; 1 has no name, so the mapper gives null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
        // The mapper's first dependency is the data binding library's base adapters mapper.
        assertTrue(mapper.collectDependencies().get(0) instanceof com.android.databinding.library.baseAdapters.DataBinderMapperImpl);
    }

    @Test
    public void mapperRejectsWrongOrMissingTagsAndIgnoresUnknownLayouts() {
        View view = new FrameLayout(RuntimeEnvironment.getApplication());
        // A view with no tag is rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        // Tagged as another layout, so the mapper must refuse it for fragment_home and name the
        // tag.
        view.setTag("layout/fragment_menu_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        assertTrue(wrongTag.getMessage().contains("layout/fragment_menu_0"));
        // A layout id outside the app gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        // Null and unknown keys both map to 0.
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
