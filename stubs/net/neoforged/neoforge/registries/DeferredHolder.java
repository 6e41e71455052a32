// Stand-in for NeoForge's DeferredHolder, only so that the NeoForge half builds; no host runs it.
package net.neoforged.neoforge.registries;

public class DeferredHolder<R, T extends R> {
	/**
	 * Always null, unlike NeoForge.
	 */
	public T get() { return null; }
}
