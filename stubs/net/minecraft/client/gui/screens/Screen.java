// Stand-in for Minecraft's Screen, only so that the NeoForge half builds; no host runs it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Screen {
	public int width, height;

	/**
	 * The title is dropped here; Minecraft's Screen keeps it.
	 */
	protected Screen(net.minecraft.network.chat.Component title) {}
	protected void init() {}
	public void tick() {}
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public void onClose() {}
	public boolean isPauseScreen() { return true; }
}
