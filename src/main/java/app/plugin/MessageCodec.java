/*
 * Single-method contract that turns a Client request and a callback adapter into a v_2 value.
 */
package app.plugin;

import org.commonmark.parser.block.BlockStart;

import app.adapters.CallbackAdapter;
import app.parsing.Client;

public interface MessageCodec {
    BlockStart encode(Client request, CallbackAdapter callback);
}
