/*
 * Single-method contract that turns a Client request and a callback adapter into a v_2 value.
 */
package app.plugin;

import com.google.protobuf.v_2;

import app.adapters.CallbackAdapter;
import app.parsing.Client;

public interface MessageCodec {
    v_2 encode(Client request, CallbackAdapter callback);
}
