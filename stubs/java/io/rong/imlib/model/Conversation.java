package io.rong.imlib.model;

import io.rong.imlib.MessageTag;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for RongCloud's conversation (see io.rong.imlib.RongIMClient): one user's messages
 * with one target, oldest first, with the title and portrait set for it.
 */
public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    /**
     * Here each conversation holds its full message list; RongCloud's Conversation carries only
     * its latest message.
     */
    private final List<Message> messages = new ArrayList<>();
    private String conversationTitle;
    private String portraitUrl;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    /** Received messages of counted types that are not read yet. */
    public int getUnreadMessageCount() {
        int count = 0;
        for (Message message : messages) {
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !message.getReceivedStatus().isRead()
                    && tag != null && (tag.flag() & MessageTag.ISCOUNTED) != 0) {
                count++;
            }
        }
        return count;
    }

    public enum ConversationType {
        /**
         * Only four types exist here; RongCloud's enum also has others, such as CHATROOM.
         */
        PRIVATE, DISCUSSION, GROUP, SYSTEM;

        /** The lower-case name used in conversation addresses (rong://…/conversation/private). */
        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
