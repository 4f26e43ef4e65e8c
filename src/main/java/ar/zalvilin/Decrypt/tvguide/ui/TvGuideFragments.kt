/*
 * Builds the TV guide channel list: a vertical layout whose first child is a clock, the second a
 * hidden floating menu, and the rest one focusable row per channel. Rows are rebuilt whenever the
 * view model's channel state changes. Focusing a row cancels the previous menu job and starts a
 * new one, so only the latest focused row's job runs on. The clock, menu wait and menu placement
 * helpers all rely on that child order and on the menu's id.
 */
package ar.zalvilin.Decrypt.tvguide.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.*
import android.widget.*
import androidx.core.view.doOnLayout
import androidx.fragment.app.*
import ar.zalvilin.Decrypt.commons.ui.view.FloatingMenu
import ar.zalvilin.Decrypt.ui.MainActivity
import ar.zalvilin.core.util.launchInScope
import kotlinx.coroutines.*
import unnamed.*
import kotlin.coroutines.resume

class TvGuideFragment : Fragment()

class TvGuideChannelsListFragment : Fragment() {
    private val viewModel: ChannelsListViewModel by viewModels()
    private var menuJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context))
            addView(FloatingMenu(context).apply { id = ViewIds.floatingMenu; visibility = View.GONE })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as LinearLayout
        viewModel.channelRepository = (requireActivity() as MainActivity).channelRepository
        viewModel.channelsState.observe(viewLifecycleOwner) { channels ->
            list.removeViews(2, list.childCount - 2)
            for (channel in channels) list.addView(TextView(context).apply {
                text = "$channel"
                isFocusable = true
                setOnFocusChangeListener { row, hasFocus ->
                    if (hasFocus) {
                        // Cancelling first means a row that held focus only briefly never finishes
                        // its job.
                        menuJob?.cancel()
                        menuJob = launchInScope { moveSelectedChannel(); focusMenu(row) }
                    }
                }
            })
        }
        // Needs channelRepository, assigned just above, before loading starts.
        launchInScope { viewModel.loadChannels(false, true, viewModel.channelRepository!!.channels) }
        launchInScope { refreshAfterDelay() }
    }

    /**
     * withDate picks "EEE d MMM HH:mm" over "HH:mm", so without the date a 24-hour time such as
     * 14:05 is shown.
     */
    fun updateCurrentTime(withDate: Boolean) {
        ((view as ViewGroup).getChildAt(0) as TextView).text =
            DateFormat.format(if (withDate) "EEE d MMM HH:mm" else "HH:mm", System.currentTimeMillis())
    }

    /**
     * Resumes once the anchor and then the menu have been laid out; doOnLayout runs at once for a
     * view already laid out with no layout pending.
     */
    suspend fun awaitMenuShown(anchor: View) = suspendCancellableCoroutine { continuation ->
        anchor.doOnLayout { requireView().findViewById<View>(ViewIds.floatingMenu).doOnLayout { continuation.resume(Unit) } }
    }

    /**
     * Puts the menu's top-left corner at the anchor's right edge and top, so it sits beside the
     * row in their shared parent.
     */
    fun positionMenu(anchor: View) {
        val menu = requireView().findViewById<View>(ViewIds.floatingMenu)
        menu.x = anchor.right.toFloat()
        menu.y = anchor.top.toFloat()
    }
}
