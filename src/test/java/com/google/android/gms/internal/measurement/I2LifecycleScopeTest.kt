package com.google.android.gms.internal.measurement

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class I2LifecycleScopeTest {
    @Test
    fun scopeEndsWhenTheOwnerIsDestroyed() {
        val registry = LifecycleRegistry()
        registry.create()
        val owner = object : LifecycleOwner { override val lifecycle = registry }
        val scope = i2_2.m(owner, Dispatchers.Unconfined)
        assertTrue(scope.isActive)
        registry.destroy()
        assertFalse(scope.isActive)
    }
}
