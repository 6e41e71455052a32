// Stand-in for Fabric Loader's Mixin global property service: a map.
package host.weaver;

import java.util.*;
import org.spongepowered.asm.service.*;

@SuppressWarnings("unchecked")
public class GlobalProperties implements IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {}
	private final Map<IPropertyKey, Object> map = new HashMap<>();

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
	public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
	public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) map.getOrDefault(key, otherwise); }
	public String getPropertyString(IPropertyKey key, String otherwise) { return String.valueOf(map.getOrDefault(key, otherwise)); }
}
