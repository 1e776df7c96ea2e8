/*
 * Abstract base that adds nothing to MessageCodec; subclasses must supply encode.
 */
package app.plugin;

public abstract class ProtoPluginBase implements MessageCodec {
}
