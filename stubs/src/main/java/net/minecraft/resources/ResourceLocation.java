// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** tryParse: null for text that is not a valid id; no namespace means minecraft. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon > 0 ? id.substring(0, colon) : "minecraft";
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")
                ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
