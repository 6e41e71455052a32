// Stand-in for NeoForge's DeferredHolder: its value is made when registration runs.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final Supplier<? extends T> factory;
	private T value;

	DeferredHolder(Supplier<? extends T> factory) { this.factory = factory; }
	void bind() { value = factory.get(); }
	public T get() { return value; }
}
