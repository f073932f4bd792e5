package com.raltelor.ztcappfree;

import android.app.Activity;

class SampleTest extends Activity {
}
