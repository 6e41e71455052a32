// Stand-in for FML's @Mod, only so that the NeoForge half builds; no host runs it.
package net.neoforged.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
	String value();
}
