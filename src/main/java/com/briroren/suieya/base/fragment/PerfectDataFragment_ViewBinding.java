/*
 * Binds the views of a PerfectDataFragment layout to that fragment's fields and routes their
 * clicks and text edits to its handler methods, then undoes all of it in unbind(). The constructor
 * looks up each required view by id under source, type-checks it into a target field, keeps its
 * own reference to it, and attaches a ButterKnife DebouncingOnClickListener. The three EditTexts
 * also get a TextWatcher that forwards only onTextChanged. Clicks go to onViewClicked for the top
 * hint, head image and commit button, to onViewClicked02 for the name, gender, age and address
 * views, and to onDetailedDistrict for the district view. unbind() clears the fields and detaches
 * every listener, and a second call throws.
 */
package com.briroren.suieya.base.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briroren.suieya.R;

public class PerfectDataFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null here marks the bindings as already cleared.
   */
  private PerfectDataFragment target;

  /**
   * Each *Ref field keeps the bound view so unbind() can detach its listeners after the matching
   * target field has been nulled.
   */
  private View topHintRef;
  private View userHeadRef;
  private View nameRef;
  /**
   * Kept so unbind() can pass this same watcher instance to removeTextChangedListener, which
   * removes a watcher by reference.
   */
  private TextWatcher nameWatcher;
  private View manRef;
  private View womenRef;
  private View ageRef;
  private TextWatcher ageWatcher;
  private View addressRef;
  private TextWatcher addressWatcher;
  private View districtRef;
  private View commitRef;

  public PerfectDataFragment_ViewBinding(final PerfectDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string is used
    // in that error; castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.top_hint_text_perfect_fragment, "field 'topHintView' and method 'onViewClicked'");
    target.topHintView = Utils.castView(view, R.id.top_hint_text_perfect_fragment, "field 'topHintView'", TextView.class);
    topHintRef = view;
    // The debouncing listener drops a rapid repeat click instead of running the handler twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_perfect_fragment, "field 'userHeadImageView' and method 'onViewClicked'");
    target.userHeadImageView = Utils.castView(view, R.id.user_head_perfect_fragment, "field 'userHeadImageView'", ImageView.class);
    userHeadRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name field takes both a click handler and a text watcher, so tapping it and typing in it
    // both reach the fragment.
    view = Utils.findRequiredView(source, R.id.name_perfect_fragment, "field 'nameView', method 'onViewClicked02', and method 'onTextChanged'");
    target.nameView = Utils.castView(view, R.id.name_perfect_fragment, "field 'nameView'", EditText.class);
    nameRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked02(v);
      }
    });
    // Only onTextChanged is forwarded; beforeTextChanged and afterTextChanged are empty. The name,
    // age and address watchers all call the same target.onTextChanged with just the text and
    // offsets, so the fragment gets no reference to which field changed.
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    // The man and women radio buttons share onViewClicked02 with the text fields, so that handler
    // has to tell its sources apart by the View passed in.
    view = Utils.findRequiredView(source, R.id.man_perfect_fragment, "field 'manButton' and method 'onViewClicked02'");
    target.manButton = Utils.castView(view, R.id.man_perfect_fragment, "field 'manButton'", RadioButton.class);
    manRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked02(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.women_perfect_fragment, "field 'womenButton' and method 'onViewClicked02'");
    target.womenButton = Utils.castView(view, R.id.women_perfect_fragment, "field 'womenButton'", RadioButton.class);
    womenRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked02(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_perfect_fragment, "field 'ageView', method 'onViewClicked02', and method 'onTextChanged'");
    target.ageView = Utils.castView(view, R.id.age_perfect_fragment, "field 'ageView'", EditText.class);
    ageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked02(v);
      }
    });
    ageWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(ageWatcher);
    view = Utils.findRequiredView(source, R.id.detailedAddress_addAddressFragment, "field 'AddressView', method 'onViewClicked02', and method 'onTextChanged'");
    target.AddressView = Utils.castView(view, R.id.detailedAddress_addAddressFragment, "field 'AddressView'", EditText.class);
    addressRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked02(v);
      }
    });
    addressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(addressWatcher);
    // onDetailedDistrict takes no argument, so the clicked view is not handed on.
    view = Utils.findRequiredView(source, R.id.detailed_district, "field 'mDetailedDistrict' and method 'onDetailedDistrict'");
    target.mDetailedDistrict = Utils.castView(view, R.id.detailed_district, "field 'mDetailedDistrict'", TextView.class);
    districtRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailedDistrict();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button_perfect_fragment, "field 'commitButton' and method 'onViewClicked'");
    target.commitButton = Utils.castView(view, R.id.commit_button_perfect_fragment, "field 'commitButton'", TextView.class);
    commitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvHead gets no listener, so it needs no *Ref field and unbind() only nulls the fragment's
    // field.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared so the fragment's fields can still be nulled
    // below.
    PerfectDataFragment target = this.target;
    // Makes unbind() one-shot: a repeat call fails here before touching the already-nulled Ref
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them pointing at views after unbinding.
    target.topHintView = null;
    target.userHeadImageView = null;
    target.nameView = null;
    target.manButton = null;
    target.womenButton = null;
    target.ageView = null;
    target.AddressView = null;
    target.mDetailedDistrict = null;
    target.commitButton = null;
    target.mTvHead = null;

    // Listeners are detached through the retained Ref views, since the fragment's fields are
    // already null at this point.
    topHintRef.setOnClickListener(null);
    topHintRef = null;
    userHeadRef.setOnClickListener(null);
    userHeadRef = null;
    // For the three text fields both the click listener and the watcher are removed before the
    // references are dropped; nulling the watcher first would leave it attached.
    nameRef.setOnClickListener(null);
    ((TextView) nameRef).removeTextChangedListener(nameWatcher);
    nameWatcher = null;
    nameRef = null;
    manRef.setOnClickListener(null);
    manRef = null;
    womenRef.setOnClickListener(null);
    womenRef = null;
    ageRef.setOnClickListener(null);
    ((TextView) ageRef).removeTextChangedListener(ageWatcher);
    ageWatcher = null;
    ageRef = null;
    addressRef.setOnClickListener(null);
    ((TextView) addressRef).removeTextChangedListener(addressWatcher);
    addressWatcher = null;
    addressRef = null;
    districtRef.setOnClickListener(null);
    districtRef = null;
    commitRef.setOnClickListener(null);
    commitRef = null;
  }
}
