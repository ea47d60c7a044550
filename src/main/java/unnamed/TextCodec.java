/*
 * Stateless singleton: decoder, encoder and asText all return the same instance, and each
 * direction forwards to Base642.
 */
package unnamed;

/** Base64 text codec for {@link CipherUtil}, backed by {@link Base642}. */
final class TextCodec {
    private static final TextCodec INSTANCE = new TextCodec();

    static TextCodec decoder() { return INSTANCE; }

    static TextCodec encoder() { return INSTANCE; }

    TextCodec asText() { return this; }

    byte[] decode(String text) { return Base642.decode(text); }

    String encode(byte[] bytes) { return Base642.encode(bytes); }
}
