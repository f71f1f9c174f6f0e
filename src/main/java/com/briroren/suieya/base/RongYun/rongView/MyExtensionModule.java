/*
 * Builds the attachment plugin list for the chat input panel: the default plugins minus location
 * and file plugins, followed by the prescription and common-language plugins.
 */
package com.briroren.suieya.base.RongYun.rongView;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    String TAG="MyExtensionModule";
    private PrescriptionPlugin myPlugin;

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The parent list may be null, in which case only the two custom plugins are returned.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        if (pluginModules != null) {
            for (IPluginModule module : pluginModules) {
                //过滤地理位置和文件插件
                if (!(CombineLocationPlugin.class.isInstance(module) || FilePlugin.class.isInstance(module))) {
                        pluginModuleList.add(module);
                }
            }
        }

        PrescriptionPlugin myPlugin = new PrescriptionPlugin();
        CommonLanguagePlugin commonLanguagePlugin = new CommonLanguagePlugin();
        // They are added for every conversation type, after the kept defaults and prescription
        // first, with new instances made on each call.
        pluginModuleList.add(myPlugin);
        pluginModuleList.add(commonLanguagePlugin);
        return pluginModuleList;
    }
}
