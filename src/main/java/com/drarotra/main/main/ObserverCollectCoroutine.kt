/*
 * Wraps lifecycle-bound flow collection as a suspend function taking a scope, so it can be passed
 * directly as a coroutine body.
 */
package com.drarotra.main.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects [flow] whenever [lifecycle] is at least in [state].
 */
class ObserverCollectCoroutine(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle runs the block each time the owner reaches the state, cancels it when
        // the lifecycle drops below, and returns only once the owner is destroyed.
        lifecycle.repeatOnLifecycle(state) {
            // collect() with no action drops every emitted value, so only upstream side effects
            // matter here.
            flow.collect()
        }
    }
}
