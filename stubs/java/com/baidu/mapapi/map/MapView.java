package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for the Baidu map SDK's MapView (not served; the real map is drawn natively): a plain
 * grey placeholder that names the centre and the user's position, lists the markers the app added
 * (icon and title, each clickable through the map's OnMarkerClickListener), and shows the info
 * window at the bottom while one is open.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView status;
    private final LinearLayout markerList;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xe0, 0xe0, 0xe0));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        column.addView(status);
        markerList = new LinearLayout(context);
        markerList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(markerList);
        column.addView(scroll);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        update();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here; the SDK's MapView needs them passed on from the
     * activity to pause, resume and free its native map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void update() {
        StringBuilder text = new StringBuilder("地图");
        if (map.status != null && map.status.target != null) {
            text.append("\n中心: ").append(map.status.target);
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            text.append("\n我的位置: ").append(map.myLocationData.latitude).append(',')
                    .append(map.myLocationData.longitude);
        }
        status.setText(text);
        markerList.removeAllViews();
        for (final Marker marker : map.markers) {
            if (!marker.options.visible) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            if (marker.options.icon != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageBitmap(marker.options.icon.bitmap);
                row.addView(icon);
            }
            TextView title = new TextView(getContext());
            title.setText(marker.options.title);
            row.addView(title);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                }
            });
            markerList.addView(row);
        }
        for (int i = getChildCount() - 1; i > 0; i--) {
            removeViewAt(i);
        }
        if (map.infoWindow != null) {
            View window = map.infoWindow.view;
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }
}
