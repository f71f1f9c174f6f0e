package io.rong.imkit.plugin;

/** Stand-in for IMKit's location-sharing plugin type; the stand-in offers no location sharing. */
public abstract class CombineLocationPlugin implements IPluginModule {
}
