/*
 * Wraps one BroadcastReceiver whose deliveries reach the subclass's onReceive together with the
 * action. The registered flag keeps register and unregister from acting twice.
 */
package com.bytedance.novel.proguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Receives this app's broadcasts of the registered actions and hands each on with its action.
 */
abstract class ActionReceiver(private val context: Context) {

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action is dropped before the subclass sees it.
            onReceive(context, intent, intent.action ?: return)
        }
    }

    abstract fun onReceive(context: Context, intent: Intent, action: String)

    fun register(vararg actions: String) {
        // The same receiver object is registered again, so the old registration goes first;
        // register("a") then register("b") leaves only b.
        if (registered) unregister()
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        registered = true
    }

    fun unregister() {
        if (!registered) return
        registered = false
        context.unregisterReceiver(receiver)
    }
}
