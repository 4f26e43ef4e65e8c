package ar.zalvilin.core.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.*

fun Fragment.launchInScope(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)
