// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.network.chat;

/** A text or a translation key. */
public record Component(String getString) {
    public static Component m_237115_(String key) { return new Component(key); }

    public static Component m_237113_(String text) { return new Component(text); }
}
