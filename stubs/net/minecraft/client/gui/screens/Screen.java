// Stand-in for Minecraft's Screen: a titled view opened at the window's size.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	private final Component title;
	public int width, height;

	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }
	protected void init() {}
	public void tick() {}
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	/** Renders nothing: the real one dims the world behind. */
	public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
	public void onClose() { net.minecraft.client.Minecraft.getInstance().setScreen(null); }
	public boolean isPauseScreen() { return true; }

	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		init();
	}
}
