package com.galmeria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only entry point; nothing here runs on a dedicated server.
 */
public class Rickroll implements ClientModInitializer {
	public static final String MOD_ID = "rickroll";
	/**
	 * Sound event that every replacement plays, in this mod's namespace.
	 */
	public static final Identifier RICKROLL_SOUND = Identifier.fromNamespaceAndPath(MOD_ID, "rickroll");

	// This logger is used to write text to the console and the log file.
	// It uses the mod id as the logger's name, so it's clear which mod wrote info, warnings, and errors.
	private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		LOGGER.info("Never gonna give you up, never gonna let you down...");

		// Allow the "rickrolled" advancement to be awarded again on every join.
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> RickrollAdvancement.reset());
	}
}
