// Stand-in for Minecraft's GuiGraphics: looks up each texture it draws; prints what it draws on a screen's first frame.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public record GuiGraphics(boolean firstFrame) {
	public void blit(net.minecraft.resources.Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String image = Minecraft.getInstance().getResourceManager().getResource(texture).isPresent() ? "" : " ERROR: missing texture";
		if (firstFrame) Minecraft.log("blit " + texture + image + " at " + x + "," + y + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
	}
}
