// Stand-in for FML's FMLEnvironment, only so that the NeoForge half builds; no host runs it.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
	public static net.neoforged.api.distmarker.Dist dist;
}
