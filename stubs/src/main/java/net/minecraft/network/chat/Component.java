// Stand-in for the game's interface (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(() -> text);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return m_237110_(key);
    }

    /** translatable with arguments, each taken by a %s */
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(() -> MutableComponent.translate(key, args));
    }
}
