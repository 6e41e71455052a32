// Stand-in for NeoForge's RegisterEvent: the mod bus's call to fill registries.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event {}
