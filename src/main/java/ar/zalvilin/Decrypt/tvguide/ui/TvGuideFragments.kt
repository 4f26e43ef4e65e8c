package ar.zalvilin.Decrypt.tvguide.ui

import android.view.View
import androidx.fragment.app.Fragment

class TvGuideFragment : Fragment()

class TvGuideChannelsListFragment : Fragment() {
    fun updateCurrentTime(withDate: Boolean) {}

    suspend fun awaitMenuShown(anchor: View) {}

    fun positionMenu(anchor: View) {}
}
