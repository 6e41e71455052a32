// Stand-in for NeoForge's Dist, only so that the NeoForge half builds; no host runs it.
package net.neoforged.api.distmarker;

/**
 * Only CLIENT exists here; NeoForge also has DEDICATED_SERVER.
 */
public enum Dist { CLIENT }
