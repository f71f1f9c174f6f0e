package com.briroren.suieya.ui.activity.agreement;

/**
 * The newer screens' 服务协议 page: the same terms page as base.activity.AgreementActivity (its
 * layout and its binding, found through the superclass).
 */
public class AgreementActivity extends com.briroren.suieya.base.activity.AgreementActivity {
}
