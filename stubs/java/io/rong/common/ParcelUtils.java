package io.rong.common;

import android.os.Parcel;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for RongCloud's Parcel helpers: a string, or a map of strings, in a Parcel. */
public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Map<String, String> map) {
        out.writeMap(map);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> readMapFromParcel(Parcel in) {
        return in.readHashMap(HashMap.class.getClassLoader());
    }
}
