/*
 * Builds data-binding objects for 26 layouts: getDataBinder turns an R.layout id into a small
 * local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * one tag string that layout accepts, and only on a match constructs the matching binding class
 * over the view. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, while convertBrIdToString resolves binding-variable ids through
 * InnerBrLookup. Any id or tag not in these tables yields null or 0. collectDependencies names one
 * further mapper from the binding library's base adapters package.
 */
package pribeno.solution.com.superspeed;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pribeno.solution.com.superspeed.databinding.ActivityBatteryBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityCleanApkBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityCpuCoolerBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityCpuKillBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityInfoUserBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityJunkBigFileBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityLiveCharingBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityMainNewBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityMainTestBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityMemoryCleanBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityNotifyListBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityPolicyBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityRubbishCleanBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivitySettingReportBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivitySplashBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentBigFileRemoveDialogBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentExitDialogBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentHomeBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentLoadingDialogBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentMenuBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentMenuDrawerBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentSpeedBindingImpl;
import pribeno.solution.com.superspeed.databinding.ItemMenuDrawerBindingImpl;
import pribeno.solution.com.superspeed.databinding.ItemMenuDrawerHeaderBindingImpl;
import pribeno.solution.com.superspeed.databinding.ItemMoreCleanBindingImpl;
import pribeno.solution.com.superspeed.databinding.LayoutItemSpeedBindingImpl;

/**
 * Extends the binding library's DataBinderMapper; instances hold no fields of their own, and every
 * table is static and filled once when its class is loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; the
   * check localizedLayoutId > 0 in both getDataBinder overloads depends on 0 never being a real
   * index.
   */
  private static final int LAYOUT_ACTIVITYBATTERY = 1;

  private static final int LAYOUT_ACTIVITYCLEANAPK = 2;

  private static final int LAYOUT_ACTIVITYCPUCOOLER = 3;

  private static final int LAYOUT_ACTIVITYCPUKILL = 4;

  private static final int LAYOUT_ACTIVITYINFOUSER = 5;

  private static final int LAYOUT_ACTIVITYJUNKBIGFILE = 6;

  private static final int LAYOUT_ACTIVITYLIVECHARING = 7;

  private static final int LAYOUT_ACTIVITYMAINNEW = 8;

  private static final int LAYOUT_ACTIVITYMAINTEST = 9;

  private static final int LAYOUT_ACTIVITYMEMORYCLEAN = 10;

  private static final int LAYOUT_ACTIVITYNOTIFYLIST = 11;

  private static final int LAYOUT_ACTIVITYPOLICY = 12;

  private static final int LAYOUT_ACTIVITYRUBBISHCLEAN = 13;

  private static final int LAYOUT_ACTIVITYSETTINGREPORT = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_FRAGMENTBIGFILEREMOVEDIALOG = 16;

  private static final int LAYOUT_FRAGMENTEXITDIALOG = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 19;

  private static final int LAYOUT_FRAGMENTMENU = 20;

  private static final int LAYOUT_FRAGMENTMENUDRAWER = 21;

  private static final int LAYOUT_FRAGMENTSPEED = 22;

  private static final int LAYOUT_ITEMMENUDRAWER = 23;

  private static final int LAYOUT_ITEMMENUDRAWERHEADER = 24;

  private static final int LAYOUT_ITEMMORECLEAN = 25;

  /**
   * The highest index, 26, equals the number of layouts, so adding a layout means a new constant,
   * a put in the static block below, a case in getDataBinder and a key in InnerLayoutIdLookup, all
   * four kept in step.
   */
  private static final int LAYOUT_LAYOUTITEMSPEED = 26;

  /**
   * Keyed by R.layout ids, which are large and not contiguous, so a sparse array is used instead
   * of a plain array; the initial capacity of 26 matches the number of puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs one R.layout id with one local index; putting the same R.layout id twice
    // would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_apk, LAYOUT_ACTIVITYCLEANAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu_cooler, LAYOUT_ACTIVITYCPUCOOLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu_kill, LAYOUT_ACTIVITYCPUKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_user, LAYOUT_ACTIVITYINFOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_junk_big_file, LAYOUT_ACTIVITYJUNKBIGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_charing, LAYOUT_ACTIVITYLIVECHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_test, LAYOUT_ACTIVITYMAINTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memory_clean, LAYOUT_ACTIVITYMEMORYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_list, LAYOUT_ACTIVITYNOTIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rubbish_clean, LAYOUT_ACTIVITYRUBBISHCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_report, LAYOUT_ACTIVITYSETTINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_file_remove_dialog, LAYOUT_FRAGMENTBIGFILEREMOVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_dialog, LAYOUT_FRAGMENTEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_drawer, LAYOUT_FRAGMENTMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer, LAYOUT_ITEMMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer_header, LAYOUT_ITEMMENUDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_clean, LAYOUT_ITEMMORECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_speed, LAYOUT_LAYOUTITEMSPEED);
  }

  /**
   * Returns the binding for a single inflated root view. Example: a layoutId of
   * R.layout.fragment_home maps to 18, the view's tag must then equal "layout/fragment_home_0",
   * and a FragmentHomeBindingImpl over component and view is returned. A layoutId not in the table
   * maps to 0 and falls straight through to null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns the SparseIntArray default of 0, which fails the test on the next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts handled here, so views of other layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout whose root has no tag throws instead of returning null, so the mismatch
        // surfaces when the binding is requested.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as layout/<name>_0; any other
      // tag value throws IllegalArgumentException, with the received tag in the message so the
      // wrong value shows in the log.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTERY: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw, rather than causing a ClassCastException or a
          // NullPointerException.
          if ("layout/activity_battery_0".equals(tag)) {
            return new ActivityBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANAPK: {
          if ("layout/activity_clean_apk_0".equals(tag)) {
            return new ActivityCleanApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPUCOOLER: {
          if ("layout/activity_cpu_cooler_0".equals(tag)) {
            return new ActivityCpuCoolerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_cooler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPUKILL: {
          if ("layout/activity_cpu_kill_0".equals(tag)) {
            return new ActivityCpuKillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_kill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOUSER: {
          if ("layout/activity_info_user_0".equals(tag)) {
            return new ActivityInfoUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKBIGFILE: {
          if ("layout/activity_junk_big_file_0".equals(tag)) {
            return new ActivityJunkBigFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_big_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECHARING: {
          if ("layout/activity_live_charing_0".equals(tag)) {
            return new ActivityLiveCharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_charing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTEST: {
          if ("layout/activity_main_test_0".equals(tag)) {
            return new ActivityMainTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORYCLEAN: {
          if ("layout/activity_memory_clean_0".equals(tag)) {
            return new ActivityMemoryCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYLIST: {
          if ("layout/activity_notify_list_0".equals(tag)) {
            return new ActivityNotifyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUBBISHCLEAN: {
          if ("layout/activity_rubbish_clean_0".equals(tag)) {
            return new ActivityRubbishCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rubbish_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGREPORT: {
          if ("layout/activity_setting_report_0".equals(tag)) {
            return new ActivitySettingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGFILEREMOVEDIALOG: {
          if ("layout/fragment_big_file_remove_dialog_0".equals(tag)) {
            return new FragmentBigFileRemoveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_big_file_remove_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITDIALOG: {
          if ("layout/fragment_exit_dialog_0".equals(tag)) {
            return new FragmentExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            return new FragmentLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUDRAWER: {
          if ("layout/fragment_menu_drawer_0".equals(tag)) {
            return new FragmentMenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if ("layout/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWER: {
          if ("layout/item_menu_drawer_0".equals(tag)) {
            return new ItemMenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWERHEADER: {
          if ("layout/item_menu_drawer_header_0".equals(tag)) {
            return new ItemMenuDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORECLEAN: {
          if ("layout/item_more_clean_0".equals(tag)) {
            return new ItemMoreCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSPEED: {
          if ("layout/layout_item_speed_0".equals(tag)) {
            return new LayoutItemSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_speed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because the switch has a case for each of
    // the 26 indexes and every case either returns or throws.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array and, for a handled layout, still throws if the first view has no tag; no branch
   * constructs a binding, so it returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; a miss skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Example: "layout/activity_splash_0" gives
   * R.layout.activity_splash. A null tag or an unknown one gives 0, the same absent value the
   * forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Because the map lives in a nested holder class, Java initialises it, and runs its 26 puts,
    // only the first time a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here rather than being unboxed, so an
    // unknown tag cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding-variable id, or null when the SparseArray has no
   * entry; only id 0 is registered.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on each call, sized for its single entry: the mapper from the binding
   * library's base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names; only "_all" under id 0 is put, although the array is
   * created with capacity for 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for tag-to-layout lookups, loaded lazily on first access to sKeys. Its keys must stay
   * identical to the tag literals in getDataBinder and its values to the ids in
   * INTERNAL_LAYOUT_ID_LOOKUP, or getLayoutId and getDataBinder will disagree about which layouts
   * are handled.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is the exact tag string getDataBinder accepts for the same layout, including the
      // _0 suffix.
      sKeys.put("layout/activity_battery_0", R.layout.activity_battery);
      sKeys.put("layout/activity_clean_apk_0", R.layout.activity_clean_apk);
      sKeys.put("layout/activity_cpu_cooler_0", R.layout.activity_cpu_cooler);
      sKeys.put("layout/activity_cpu_kill_0", R.layout.activity_cpu_kill);
      sKeys.put("layout/activity_info_user_0", R.layout.activity_info_user);
      sKeys.put("layout/activity_junk_big_file_0", R.layout.activity_junk_big_file);
      sKeys.put("layout/activity_live_charing_0", R.layout.activity_live_charing);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_main_test_0", R.layout.activity_main_test);
      sKeys.put("layout/activity_memory_clean_0", R.layout.activity_memory_clean);
      sKeys.put("layout/activity_notify_list_0", R.layout.activity_notify_list);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_rubbish_clean_0", R.layout.activity_rubbish_clean);
      sKeys.put("layout/activity_setting_report_0", R.layout.activity_setting_report);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_big_file_remove_dialog_0", R.layout.fragment_big_file_remove_dialog);
      sKeys.put("layout/fragment_exit_dialog_0", R.layout.fragment_exit_dialog);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_drawer_0", R.layout.fragment_menu_drawer);
      sKeys.put("layout/fragment_speed_0", R.layout.fragment_speed);
      sKeys.put("layout/item_menu_drawer_0", R.layout.item_menu_drawer);
      sKeys.put("layout/item_menu_drawer_header_0", R.layout.item_menu_drawer_header);
      sKeys.put("layout/item_more_clean_0", R.layout.item_more_clean);
      sKeys.put("layout/layout_item_speed_0", R.layout.layout_item_speed);
    }
  }
}
