/*
 * Resolves the generated data-binding class for this module's two layouts from a layout resource
 * id plus the root view's tag, and answers the reverse lookups from tag to layout id and from
 * binding-variable id to name. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local
 * constant that selects a switch case, while the two nested lookup classes serve getLayoutId and
 * convertBrIdToString. collectDependencies returns the mappers of four other modules alongside
 * this one.
 */
package com.calnetor.iia.report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnetor.iia.report.databinding.RrpReportActivityDehydrationv2BindingImpl;
import com.calnetor.iia.report.databinding.RrpReportMainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and both
   * getDataBinder methods treat 0 as a layout not handled here.
   */
  private static final int LAYOUT_RRPREPORTACTIVITYDEHYDRATIONV2 = 1;

  private static final int LAYOUT_RRPREPORTMAINACTIVITY = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rrp_report_activity_dehydrationv2, LAYOUT_RRPREPORTACTIVITYDEHYDRATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rrp_report_main_activity, LAYOUT_RRPREPORTMAINACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered in the static block yields 0, so the check below fails and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag on its root view, and that tag must equal the layout's
      // "_0" string; otherwise an exception is thrown instead of building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RRPREPORTACTIVITYDEHYDRATIONV2: {
          if ("layout/rrp_report_activity_dehydrationv2_0".equals(tag)) {
            return new RrpReportActivityDehydrationv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rrp_report_activity_dehydrationv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RRPREPORTMAINACTIVITY: {
          if ("layout/rrp_report_main_activity_0".equals(tag)) {
            return new RrpReportMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rrp_report_main_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for the two known layouts this method still throws when views[0] has
      // no tag and returns null otherwise.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and a tag missing from the map both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to names; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the four mappers added: the library's base adapters plus three other
    // app modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnetor.iia.module_common.DataBinderMapperImpl());
    result.add(new com.calnetor.iia.news.DataBinderMapperImpl());
    result.add(new com.calnetor.iia.video.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "controller");
      sKeys.put(2, "dehydrationViewModel");
      sKeys.put(3, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/rrp_report_activity_dehydrationv2_0", com.calnetor.iia.report.R.layout.rrp_report_activity_dehydrationv2);
      sKeys.put("layout/rrp_report_main_activity_0", com.calnetor.iia.report.R.layout.rrp_report_main_activity);
    }
  }
}
