package com.brisator.vpn.bean

// The default image is a drawable resource id
class MapBean(val name: String = "", val image: Int = 2131231170)
