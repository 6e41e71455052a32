// Stand-in for Minecraft's GuiGraphics, only so that the NeoForge half builds; no host runs it.
package net.minecraft.client.gui;

public class GuiGraphics {
	/**
	 * Draws nothing here; Minecraft's draws the texture region.
	 */
	public void blit(net.minecraft.resources.Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
