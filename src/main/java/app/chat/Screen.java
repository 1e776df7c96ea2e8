/*
 * Combines D8.g_2 and StateListener into one type without adding members.
 */
package app.chat;

import lifecycle.StateListener;

public interface Screen extends com.arkivanov.essenty.backhandler.BackHandlerOwner, StateListener {
}
