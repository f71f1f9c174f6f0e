package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.typingmessage.TypingStatus;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud's IM client library (IMLib; not served, and a client of RongCloud's
 * servers): a plain in-memory IM service for every user of this process.
 * <ul>
 * <li>connect(token) signs in as the user the token names: the token up to any '@' is the user's
 * IM id (so a backend issues each user's IM id as the token); an empty token is incorrect.</li>
 * <li>A message sent to a private conversation is stored in the sender's conversation and,
 * encoded by its registered type (MessageTag) and decoded by the receiver's, in the receiver's;
 * it reaches the receive listener when the receiver is connected (at once, or at the receiver's
 * next connect), and counts as unread until the receiver's conversation screen shows it.</li>
 * <li>Watchers (the IMKit stand-in's screens and unread observers) hear of every change.</li>
 * </ul>
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<Runnable> watchers = new ArrayList<>();
    private static OnReceiveMessageListener receiveMessageListener;
    private static TypingStatusListener typingStatusListener;

    /** Every user's conversations: user id → (type:targetId → conversation). */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Messages received by a user that have not reached a connection of theirs yet. */
    private final Map<String, List<Message>> undelivered = new HashMap<>();
    private String currentUserId;
    private int lastMessageId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    /**
     * Callbacks run on the calling thread before connect returns, unlike the real client, which
     * connects to RongCloud's servers in the background and calls back later.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onTokenIncorrect();
            return;
        }
        int at = token.indexOf('@');
        INSTANCE.currentUserId = at < 0 ? token : token.substring(0, at);
        if (callback instanceof ConnectCallbackEx) {
            ((ConnectCallbackEx) callback).OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        callback.onSuccess(INSTANCE.currentUserId);
        INSTANCE.deliver();
        notifyConversationWatchers();
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /**
     * The listener is stored but never called here, unlike the real client, which reports the
     * other side's typing to it.
     */
    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    /** For the IMKit stand-in: runs watcher after every change of messages, reads or sign-in. */
    public static void addConversationWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public static void removeConversationWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    public static void notifyConversationWatchers() {
        for (Runnable watcher : new ArrayList<>(watchers)) {
            watcher.run();
        }
    }

    public void disconnect() {
        currentUserId = null;
        notifyConversationWatchers();
    }

    /**
     * Here logout only signs out, as disconnect does; the real client's logout also stops push
     * notifications, which its disconnect still lets through.
     */
    public void logout() {
        disconnect();
    }

    /**
     * pushContent and pushData are ignored here; the real client uses them for the push
     * notification an offline receiver gets.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (currentUserId == null || tag == null || !messageTypes.containsKey(tag.value())) {
            if (callback != null) {
                callback.onError(message, currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.MESSAGE_TYPE_NOT_REGISTERED);
            }
            return;
        }
        boolean persisted = (tag.flag() & MessageTag.ISPERSISTED) != 0;
        stamp(message, currentUserId, Message.MessageDirection.SEND);
        if (persisted) {
            conversation(currentUserId, message.getConversationType(), message.getTargetId()).getMessages().add(message);
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        // Only private messages reach anyone else here; a group or discussion message stays in the
        // sender's own conversation, while the real client delivers it to the other members.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            Message received = Message.obtain(currentUserId, Conversation.ConversationType.PRIVATE,
                    decode(tag.value(), content.encode()));
            stamp(received, currentUserId, Message.MessageDirection.RECEIVE);
            String receiver = message.getTargetId();
            if (persisted) {
                conversation(receiver, Conversation.ConversationType.PRIVATE, currentUserId).getMessages().add(received);
            }
            List<Message> pending = undelivered.get(receiver);
            if (pending == null) {
                pending = new ArrayList<>();
                undelivered.put(receiver, pending);
            }
            pending.add(received);
            if (receiver.equals(currentUserId)) {
                deliver();
            }
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        notifyConversationWatchers();
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        Message found = null;
        for (Conversation conversation : conversationsOf(currentUserId).values()) {
            for (Message message : conversation.getMessages()) {
                if (message.getMessageId() == messageId) {
                    found = message;
                }
            }
        }
        if (found != null) {
            found.setReceivedStatus(status);
        }
        callback.onSuccess(found != null);
        notifyConversationWatchers();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void updateConversationInfo(Conversation.ConversationType type, String targetId, String title,
                                       String portraitUrl, ResultCallback callback) {
        Conversation conversation = conversationsOf(currentUserId).get(type + ":" + targetId);
        if (conversation != null) {
            conversation.setConversationTitle(title);
            conversation.setPortraitUrl(portraitUrl);
        }
        callback.onSuccess(conversation != null);
        notifyConversationWatchers();
    }

    /** The signed-in user's messages with targetId, oldest first (none when signed out). */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversationsOf(currentUserId).get(type + ":" + targetId);
        return conversation == null ? new ArrayList<Message>() : new ArrayList<>(conversation.getMessages());
    }

    /** The signed-in user's conversations of these types that hold messages, latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversationsOf(currentUserId).values()) {
            if (!conversation.getMessages().isEmpty() && contains(types, conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(latest(b), latest(a));
            }
        });
        return list;
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : getConversationList(types)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    /** Marks the signed-in user's received messages with targetId read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        for (Message message : getHistoryMessages(type, targetId)) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead()) {
                message.getReceivedStatus().setRead();
                changed = true;
            }
        }
        if (changed) {
            notifyConversationWatchers();
        }
    }

    private void stamp(Message message, String sender, Message.MessageDirection direction) {
        message.setMessageId(++lastMessageId);
        message.setSenderUserId(sender);
        message.setMessageDirection(direction);
        message.setSentTime(System.currentTimeMillis());
    }

    private void deliver() {
        List<Message> pending = undelivered.remove(currentUserId);
        for (int i = 0; pending != null && i < pending.size(); i++) {
            if (receiveMessageListener != null) {
                receiveMessageListener.onReceived(pending.get(i), pending.size() - 1 - i);
            }
        }
    }

    private static MessageContent decode(String objectName, byte[] data) {
        try {
            return messageTypes.get(objectName).getConstructor(byte[].class).newInstance(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode a " + objectName + " message", e);
        }
    }

    private Map<String, Conversation> conversationsOf(String userId) {
        Map<String, Conversation> map = conversations.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            if (userId != null) {
                conversations.put(userId, map);
            }
        }
        return map;
    }

    private Conversation conversation(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> map = conversationsOf(userId);
        Conversation conversation = map.get(type + ":" + targetId);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            map.put(type + ":" + targetId, conversation);
        }
        return conversation;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static long latest(Conversation conversation) {
        List<Message> messages = conversation.getMessages();
        return messages.get(messages.size() - 1).getSentTime();
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum ErrorCode {
        NOT_CONNECTED(1, "not connected"),
        MESSAGE_TYPE_NOT_REGISTERED(2, "message type not registered");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface OnReceiveMessageListener {
        /** A message reached the signed-in user; left more are on their way. */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId,
                                   Collection<TypingStatus> typingStatusSet);
    }
}
