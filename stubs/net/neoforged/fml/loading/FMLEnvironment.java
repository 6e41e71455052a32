// Stand-in for FML's FMLEnvironment: the physical side, set by the host.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
	public static net.neoforged.api.distmarker.Dist dist;

	private FMLEnvironment() {}
}
