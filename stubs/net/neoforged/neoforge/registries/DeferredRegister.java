// Stand-in for NeoForge's DeferredRegister: its entries are made when the mod bus fires RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

public record DeferredRegister<T>(List<DeferredHolder<T, ?>> entries) {
	public static <T> DeferredRegister<T> create(net.minecraft.resources.Identifier registry, String namespace) { return new DeferredRegister<>(new ArrayList<>()); }

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		DeferredHolder<T, I> holder = new DeferredHolder<>(factory);
		entries.add(holder);
		return holder;
	}

	public void register(net.neoforged.bus.api.IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(DeferredHolder::bind)); }
}
