package com.ut.publics.ads

class AdsManager
