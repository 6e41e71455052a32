// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Screen {
	public int width, height;

	protected Screen(net.minecraft.network.chat.Component title) {}
	protected void init() {}
	public void tick() {}
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public void onClose() { net.minecraft.client.Minecraft.getInstance().setScreen(null); }
	public boolean isPauseScreen() { return true; }

	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		init();
	}
}
