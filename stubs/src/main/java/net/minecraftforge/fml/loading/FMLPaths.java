// Stand-in for Forge's paths (Forge 43), which cannot be had here: the host sets the game folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("");

    public static void setGameDir(Path dir) {
        gameDir = dir;
    }

    /** The folder, under the game folder. */
    public Path get() {
        return gameDir.resolve("config");
    }
}
