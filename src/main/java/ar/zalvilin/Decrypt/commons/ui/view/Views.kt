package ar.zalvilin.Decrypt.commons.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.leanback.widget.VerticalGridView

class CustomVerticalGridView(context: Context, attrs: AttributeSet?) : VerticalGridView(context, attrs)

class FloatingMenu(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var anchorView: View? = null
}
