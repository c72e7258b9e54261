// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: nothing is rendered.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
