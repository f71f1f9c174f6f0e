package com.mylhyl.crlayout.internal;

/**
 * Stand-in for crlayout's LoadConfig (com.mylhyl:crlayout, not served): the texts that the
 * load-more footer of a SwipeRefreshAdapterView shows while loading and once all is loaded.
 */
public class LoadConfig {
    private CharSequence loadText = "正在加载…";
    private CharSequence loadCompletedText = "没有更多了";
    private final Runnable onChange;

    public LoadConfig(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setLoadText(CharSequence loadText) {
        this.loadText = loadText;
        onChange.run();
    }

    public CharSequence getLoadText() {
        return loadText;
    }

    public void setLoadCompletedText(CharSequence loadCompletedText) {
        this.loadCompletedText = loadCompletedText;
        onChange.run();
    }

    public CharSequence getLoadCompletedText() {
        return loadCompletedText;
    }
}
