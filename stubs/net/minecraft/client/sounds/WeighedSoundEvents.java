// Stand-in for Minecraft's WeighedSoundEvents: the first sound an event lists.
package net.minecraft.client.sounds;

public record WeighedSoundEvents(net.minecraft.client.resources.sounds.Sound sound) {}
