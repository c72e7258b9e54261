// Stand-in for the game's font (Minecraft 1.19.2), which cannot be had here. Nothing is rendered:
// each draw is recorded in drawn, where the host and tests read it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Font {
    private static final int ADVANCE = 6;

    public record Draw(String text, float x, float y, int colour) {
    }

    public final List<Draw> drawn = new ArrayList<>();

    /** draw a Component */
    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int colour) {
        return m_92883_(poseStack, text.getString(), x, y, colour);
    }

    /** draw a String */
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
        drawn.add(new Draw(text, x, y, colour));
        return (int) x + m_92895_(text);
    }

    /** width: a fixed advance per character */
    public int m_92895_(String text) {
        return text.length() * ADVANCE;
    }
}
