// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> {
    public abstract static class Entry<E extends Entry<E>> {
        /** getNarration */
        public abstract Component m_142172_();

        /** render a row */
        public abstract void m_6311_(PoseStack poseStack, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovered, float partialTick);
    }
}
