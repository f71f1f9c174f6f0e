package io.rong.imkit.manager;

/** Stand-in for IMKit's unread-count observer (see io.rong.imkit.RongIM). */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
