/*
 * Callback for a tab page that is asked to refresh using data from a Bundle.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.detail;

import android.os.Bundle;

public interface ITabChild {

    void shouldRefreshPager(Bundle dataBundle);
}
