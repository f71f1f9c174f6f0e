package com.lljjcoder.bean;

/** Stand-in for citypickerview's ProvinceBean (liji.library.dev:citypickerview, not served): a named place. */
public class ProvinceBean {
    /**
     * Only the name is kept in this stub; the library's bean also carries an id.
     */
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
