package decoder

/** Decodes images with the platform's decoder (animated ones included). */
class DecoderFactory
