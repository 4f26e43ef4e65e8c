/*
 * Two thin view types: a leanback vertical grid with no added behavior, and a linear layout that
 * records an anchor view.
 */
package ar.zalvilin.Decrypt.commons.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.leanback.widget.VerticalGridView

class CustomVerticalGridView(context: Context) : VerticalGridView(context)

class FloatingMenu(context: Context) : LinearLayout(context) {
    var anchorView: View? = null
}
