// Stand-in for the game's client (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level: the client level, null until the host loads a world. */
    public ClientLevel f_91073_;
    /** font */
    public final Font f_91062_ = new Font();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
