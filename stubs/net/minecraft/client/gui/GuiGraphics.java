// Stand-in for Minecraft's GuiGraphics: loads each texture it draws; prints what it draws on a screen's first frame.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public record GuiGraphics(boolean firstFrame) {
	public void blit(net.minecraft.resources.Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String image;
		try (var in = Minecraft.getInstance().getResourceManager().getResource(texture).get().open()) {
			image = javax.imageio.ImageIO.read(in).getWidth() + "px wide";
		} catch (Exception e) {
			image = "ERROR missing texture: " + e;
		}
		if (firstFrame) Minecraft.log("blit " + texture + " (" + image + ") at " + x + "," + y + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
	}
}
