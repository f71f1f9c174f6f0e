package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (not served; the real one is a native renderer): keeps
 * the markers, the user's position, the centre and the info window, and has its MapView show them
 * plainly; a tap on a marker goes to the OnMarkerClickListener.
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    final List<Marker> markers = new ArrayList<>();
    OnMarkerClickListener markerClickListener;
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    MapStatusUpdate status;
    InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.update();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.update();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update;
        mapView.update();
    }

    /**
     * Options other than MarkerOptions are dropped; the SDK draws every overlay type and returns
     * the added overlays, which this stub does not.
     */
    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            if (option instanceof MarkerOptions) {
                markers.add(new Marker((MarkerOptions) option));
            }
        }
        mapView.update();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        mapView.update();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mapView.update();
    }
}
