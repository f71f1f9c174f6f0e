package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Stand-in for RongCloud's send callbacks (see RongIMClient). */
public interface IRongCallback {
    interface ISendMessageCallback {
        /** The message has its id and is stored in the conversation. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
