package com.brisator.vpn.bean

import com.brisator.vpn.R

// The default image is a drawable resource id
class MapBean(val name: String = "", val image: Int = R.drawable.map_default)
