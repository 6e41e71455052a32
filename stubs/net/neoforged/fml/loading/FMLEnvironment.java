// Stand-in for FML's FMLEnvironment: the host sets the side.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
	public static net.neoforged.api.distmarker.Dist dist;
}
