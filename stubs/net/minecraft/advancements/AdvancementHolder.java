// Stand-in for Minecraft's AdvancementHolder.
package net.minecraft.advancements;

public record AdvancementHolder(net.minecraft.resources.Identifier id, java.util.Set<String> criteria, String title) {}
