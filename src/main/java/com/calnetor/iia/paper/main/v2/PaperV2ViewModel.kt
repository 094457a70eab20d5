/*
 * Adds nothing to PaperMainViewModel, but as a separate class it gets its own instance in a
 * ViewModel store.
 */
package com.calnetor.iia.paper.main.v2

import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel

class PaperV2ViewModel : PaperMainViewModel() {
}
