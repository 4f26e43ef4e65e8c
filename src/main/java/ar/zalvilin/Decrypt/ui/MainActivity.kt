/*
 * Sets up the single activity: a layout container that receives every fragment, and a lazily built
 * channel repository that fragments fetch from their activity. Which fragments are added depends
 * on whether the device reports the leanback feature.
 */
package ar.zalvilin.Decrypt.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.*
import ar.zalvilin.Decrypt.R
import unnamed.ChannelRepository

class MainActivity : FragmentActivity() {
    /**
     * Built on first access from the channels string array.
     */
    val channelRepository by lazy { ChannelRepository(resources.getStringArray(R.array.channels)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply { id = R.id.main })
        // On recreation the fragment manager restores the fragments itself, so adding them again
        // would duplicate them.
        if (savedInstanceState != null) return
        val fragments = if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) listOf(
            "player.ui.PlayerHostFragment", "player.ui.PlayerFragment", "player.ui.channels.PlayerChannelsListFragment",
            "player.ui.channels.PlayerProgramsFragment", "tvguide.ui.TvGuideFragment",
            "tvguide.ui.TvGuideChannelsListFragment", "search.ui.SearchFragment"
        ) else listOf("ui.DeviceNotSupportedFragment")
        supportFragmentManager.commit {
            // Names are relative to the app package; adding in list order also fixes their order
            // in the container.
            for (name in fragments) add(R.id.main, supportFragmentManager.fragmentFactory.instantiate(classLoader, "ar.zalvilin.Decrypt.$name"))
        }
    }
}
