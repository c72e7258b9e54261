// Stand-in for the game's interface (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();
}
