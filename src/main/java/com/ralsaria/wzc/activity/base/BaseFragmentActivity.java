package com.ralsaria.wzc.activity.base;

import com.ralsaria.wzc.base.BaseActivity;

/**
 * Base of activities that host support fragments (the identity screen). It is the app's
 * base.BaseActivity, an AppCompatActivity and so a FragmentActivity, under this name.
 */
public class BaseFragmentActivity extends BaseActivity {
}
