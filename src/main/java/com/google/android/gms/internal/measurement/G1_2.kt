/*
 * The project's own helpers that the sources call through this merged name: the keys of the
 * preferences DataStore, the credential headers of a request.
 */
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerScope
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.pages.ChildPages
import com.arkivanov.decompose.extensions.compose.pages.PagesScrollAnimation
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import runtime.call
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import credentials.CredentialsRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import okhttp3.Request

object G1_2 {
    /**
     * The child pages of [pages] in a horizontal pager (Decompose's ChildPages) composed into
     * [composer]: a settled page goes to [onPageSelected], each page is keyed by [key] and drawn
     * by [pageContent]; bit 4 of [defaults] leaves the pager at its default.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        pages: Value<*>,
        onPageSelected: (Int) -> Unit,
        modifier: Modifier?,
        scrollAnimation: PagesScrollAnimation?,
        pager: Any?,
        key: (Any?) -> Any?,
        pageContent: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.call {
        ChildPages(
            pages as Value<ChildPages<Any, Any>>,
            onPageSelected,
            modifier ?: Modifier,
            scrollAnimation ?: PagesScrollAnimation.Disabled,
            key = key as (Child<Any, Any>) -> Any,
            pageContent = pageContent as @Composable PagerScope.(Int, Any) -> Unit,
        )
    }

    /**
     * The first step of the coroutine [block] run on [receiver], resuming [completion] when it
     * ends (stdlib's createCoroutineUnintercepted); not started until resumed.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun p(receiver: Any?, completion: Continuation<Unit>, block: (Any?, Any?) -> Any?): Continuation<Unit> =
        (block as suspend Any?.() -> Unit).createCoroutineUnintercepted(receiver, completion)

    /** The key of a true/false preference. */
    @JvmStatic
    fun m(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    /** The key of a text preference. */
    @JvmStatic
    fun J(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    /**
     * Sets on [builder] the headers of the current credential of each repository in
     * [headerProviders]; with no credential, nothing is added.
     */
    @JvmStatic
    fun k(builder: Request.Builder, headerProviders: Set<*>) {
        headerProviders.forEach { provider ->
            (provider as? CredentialsRepository)?.current?.headers?.forEach { (name, value) -> builder.header(name, value) }
        }
    }

    /**
     * A header row composed into [composer]: [start] at the start and [end] at the end of a
     * full-width row on [modifier], in [contentColor] (0 keeps the current colour), centred
     * vertically when [centered]. [title] and [subtitle] go between them when given.
     */
    @JvmStatic
    fun g(
        start: (@Composable () -> Unit)?,
        modifier: Modifier,
        end: (@Composable () -> Unit)?,
        title: (@Composable () -> Unit)?,
        subtitle: (@Composable () -> Unit)?,
        contentColor: Long,
        centered: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            val color = if (contentColor == 0L) LocalContentColor.current else Color(contentColor.toULong())
            CompositionLocalProvider(LocalContentColor provides color) {
                Row(
                    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = if (centered) Alignment.CenterVertically else Alignment.Top,
                ) {
                    start?.invoke()
                    title?.invoke()
                    subtitle?.invoke()
                    end?.invoke()
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * A top app bar composed into [composer] (the login screen's, the settings' and the profile
     * editor's): [navigationIcon] at the start, then [title] taking the free width, then [actions]
     * in a row at the end, on [containerColor] in [contentColor] (0 keeps the current colour).
     * The slot, the third colour and the two flags that no caller sets are not read.
     */
    @JvmStatic
    fun f(
        navigationIcon: Function2<Composer, Int, Any?>?,
        modifier: Modifier?,
        title: Function2<Composer, Int, Any?>?,
        slot: Function2<Composer, Int, Any?>?,
        actions: Function3<RowScope, Composer, Int, Any?>?,
        containerColor: Long,
        contentColor: Long,
        scrolledColor: Long,
        centered: Boolean,
        divider: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composer.call {
        val color = if (contentColor == 0L) LocalContentColor.current else Color(contentColor.toULong())
        CompositionLocalProvider(LocalContentColor provides color) {
            Row(
                (modifier ?: Modifier).fillMaxWidth().height(56.dp).background(Color(containerColor.toULong())).padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                navigationIcon?.invoke(currentComposer, 0)
                Box(Modifier.weight(1f)) { title?.invoke(currentComposer, 0) }
                actions?.invoke(this, currentComposer, 0)
            }
        }
    }
}
