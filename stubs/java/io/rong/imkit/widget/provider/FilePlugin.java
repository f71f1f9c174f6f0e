package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

/** Stand-in for IMKit's file-sending plugin type; the stand-in offers no file sending. */
public abstract class FilePlugin implements IPluginModule {
}
