/*
 * Binds QRFragment's views: it looks up the QR image into mImgQRCodes and sends clicks on the back
 * key and save views to QRFragment.onClick through debouncing listeners. The two clicked views are
 * kept so that unbind can detach their listeners and drop every reference to the fragment.
 */
package com.briroren.suieya.doctor.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class QRFragment_ViewBinding implements Unbinder {
  private QRFragment target;

  private View viewBackKey;

  private View viewSavePhoto;

  @UiThread
  public QRFragment_ViewBinding(final QRFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws if the id is missing or the view has another type, so the
    // layout must contain all three ids.
    target.mImgQRCodes = Utils.findRequiredViewAsType(source, R.id.img_QR, "field 'mImgQRCodes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backKey_myWalletFragment, "method 'onClick'");
    viewBackKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "method 'onClick'");
    viewSavePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QRFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgQRCodes = null;

    viewBackKey.setOnClickListener(null);
    viewBackKey = null;
    viewSavePhoto.setOnClickListener(null);
    viewSavePhoto = null;
  }
}
