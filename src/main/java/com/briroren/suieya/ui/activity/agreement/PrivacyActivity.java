package com.briroren.suieya.ui.activity.agreement;

/**
 * The newer screens' 隐私声明 page: the same privacy page as base.activity.PrivacyActivity.
 */
public class PrivacyActivity extends com.briroren.suieya.base.activity.PrivacyActivity {
}
