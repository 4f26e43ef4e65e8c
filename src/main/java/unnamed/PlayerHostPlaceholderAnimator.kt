/*
 * Animates the TV guide's player placeholder from its current bounds toward the bounds given at
 * construction. It reads the placeholder's present left, top, width and height, then runs a 0-to-1
 * ValueAnimator whose update and end listeners receive those old bounds plus this runnable. With
 * animate false the duration is zero, so the change lands at once.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import ar.zalvilin.Decrypt.tvguide.ui.TvGuideFragment

class PlayerHostPlaceholderAnimator(
    private val view: View,
    private val fragment: TvGuideFragment,
    private val width: Int,
    private val height: Int,
    private val left: Int,
    private val top: Int,
    private val animate: Boolean
) : Runnable {
    override fun run() {
        // Bounds are read when run is called, so the start point is the layout at that moment;
        // requireView throws if the fragment has no view.
        val oldLeft = fragment.requireView().findViewById<View>(ViewIds.playerHostPlaceholder).left
        val oldTop = fragment.requireView().findViewById<View>(ViewIds.playerHostPlaceholder).top
        val oldWidth = fragment.requireView().findViewById<View>(ViewIds.playerHostPlaceholder).width
        val oldHeight = fragment.requireView().findViewById<View>(ViewIds.playerHostPlaceholder).height

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(
            AnimationUpdateListener(
                oldWidth,
                oldHeight,
                oldLeft,
                oldTop,
                this
            )
        )
        animator.addListener(
            AnimationEndListener(
                oldWidth,
                oldHeight,
                oldLeft,
                oldTop,
                this
            )
        )
        // A zero duration still starts the animator, so the listeners get the final value and the
        // end callback without visible motion.
        animator.duration = if(animate) 300L else 0L
        animator.start()
    }
}
