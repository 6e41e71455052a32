// Stand-in for Minecraft's AdvancementHolder.
package net.minecraft.advancements;

/**
 * Holds the raw JSON here; Minecraft's holds the parsed Advancement.
 */
public record AdvancementHolder(net.minecraft.resources.Identifier id, com.google.gson.JsonObject json) {}
