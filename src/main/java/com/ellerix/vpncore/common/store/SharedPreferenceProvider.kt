package com.ellerix.vpncore.common.store

import android.content.SharedPreferences

/** The preferences file a [Store] keeps its values in. */
class SharedPreferenceProvider(val sharedPreferences: SharedPreferences)
