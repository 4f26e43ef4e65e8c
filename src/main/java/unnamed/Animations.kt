/*
 * Animation helpers: listeners tied to the player host placeholder animator and the floating menu,
 * and a suspending wait for an animator to end.
 */
package unnamed

import android.animation.*
import androidx.core.animation.doOnEnd
import ar.zalvilin.Decrypt.commons.ui.view.FloatingMenu
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AnimationUpdateListener(oldWidth: Int, oldHeight: Int, oldLeft: Int, oldTop: Int, animator: PlayerHostPlaceholderAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {}
}

class AnimationEndListener(oldWidth: Int, oldHeight: Int, oldLeft: Int, oldTop: Int, animator: PlayerHostPlaceholderAnimator) :
    AnimatorListenerAdapter()

class MenuAnimatorListener(private val menu: FloatingMenu) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = menu.requestLayout()
}

/**
 * Cancelling the waiting coroutine cancels the animator; Animator.cancel also reports an end, and
 * the isActive check keeps that end from resuming an already cancelled continuation.
 */
suspend fun Animator.awaitEnd() = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    doOnEnd { if (continuation.isActive) continuation.resume(Unit) }
}
