// Stand-in for NeoForge's DeferredRegister, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.registries;

public class DeferredRegister<T> {
	public static <T> DeferredRegister<T> create(net.minecraft.resources.Identifier registry, String namespace) { return new DeferredRegister<>(); }
	public <I extends T> DeferredHolder<T, I> register(String name, java.util.function.Supplier<? extends I> factory) { return new DeferredHolder<>(); }
	/**
	 * Does nothing, unlike NeoForge, which hooks registration onto the bus.
	 */
	public void register(net.neoforged.bus.api.IEventBus bus) {}
}
