/*
 * Moves the floating menu to a new anchor: a visible menu fades out over 150 ms first, a hidden
 * one is made visible at zero alpha. After awaitMenuShown it is positioned on the anchor and fades
 * in over 150 ms.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import ar.zalvilin.Decrypt.commons.ui.view.FloatingMenu
import ar.zalvilin.Decrypt.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun TvGuideChannelsListFragment.focusMenu(anchor: View) {
    val menu = requireView().findViewById<FloatingMenu>(ViewIds.floatingMenu)

    // Already showing at this anchor, so nothing changes.
    if(menu.visibility == View.VISIBLE && menu.anchorView == anchor) {
        return
    }

    menu.anchorView = anchor

    if(menu.visibility == View.VISIBLE) {
        val animator = ObjectAnimator.ofFloat(menu, View.ALPHA, 0f)
        animator.duration = 150L
        animator.addListener(MenuAnimatorListener(menu))
        animator.start()
        animator.awaitEnd()
    }
    else {
        menu.visibility = View.VISIBLE
        menu.alpha = 0f
    }

    awaitMenuShown(anchor)
    // Stops if cancelled during the waits, leaving the menu unplaced.
    if(!currentCoroutineContext().isActive) {
        return
    }
    positionMenu(anchor)

    // This animator starts on its own at the next frame, so the duration set right after still
    // applies.
    val animator = menu.animate().alpha(1f).withLayer()
    animator.duration = 150L
}
