// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

public class ClientLevel {
    private final RegistryAccess registryAccess;

    /**
     * The game's constructor takes far more arguments.
     */
    public ClientLevel(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    /** registryAccess */
    public RegistryAccess m_5962_() {
        return registryAccess;
    }
}
