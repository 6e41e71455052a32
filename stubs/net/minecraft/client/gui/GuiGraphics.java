// Stand-in for Minecraft's GuiGraphics: prints what it draws.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
	public void blit(net.minecraft.resources.Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		boolean found = Minecraft.getInstance().getResourceManager().getResource(texture).isPresent();
		Minecraft.log("blit " + texture + (found ? "" : " (missing)") + " at " + x + "," + y + " size " + width + "x" + height);
	}
}
