package io.rong.imkit;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.util.List;

/**
 * Stand-in for IMKit's input bar (see fragment.ConversationFragment): a text box with a send
 * button, which sends its text as a TextMessage through RongIM, and under it one button per
 * plugin of the registered extension modules, which calls the plugin's onClick.
 */
public class RongExtension extends LinearLayout {
    private final EditText inputEditText;
    private final Button sendButton;
    private final LinearLayout pluginBar;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputEditText = new EditText(context);
        inputBar.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        addView(inputBar);
        pluginBar = new LinearLayout(context);
        addView(pluginBar);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Sets the conversation that the bar sends to and shows the plugins for its type. */
    public void setConversation(final Fragment fragment, final Conversation.ConversationType type, final String targetId) {
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputEditText.getText().toString();
                if (!text.trim().isEmpty()) {
                    RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
                    inputEditText.setText("");
                }
            }
        });
        // Plugins stay visible as one row of equal-width buttons, while IMKit keeps them on a
        // plugin board opened by its plus button.
        pluginBar.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = module.getPluginModules(type);
            for (int i = 0; plugins != null && i < plugins.size(); i++) {
                final IPluginModule plugin = plugins.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setPadding(16, 16, 16, 16);
                button.setText(plugin.obtainTitle(getContext()));
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(fragment, RongExtension.this);
                    }
                });
                pluginBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
